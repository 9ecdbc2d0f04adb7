/*
 * Wraps a server reply that returns two lists, ds of MechanismBean rows and ds_jbjg of SpinnerBean
 * options, along with an error code and message. It only stores these values and checks none of
 * them.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.map.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class MechanismResponse extends JsonBean {

    private List<MechanismBean> ds;
    /**
     * Either list may be null when the reply omits it; nothing here substitutes an empty list.
     */
    private List<SpinnerBean> ds_jbjg;
    /**
     * errorcode
     */
    private String errorcode;
    /**
     * 错误提示
     */
    private String errortext;

    public List<MechanismBean> getDs() {
        return ds;
    }

    public List<SpinnerBean> getDs_jbjg() {
        return ds_jbjg;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public void setDs(List<MechanismBean> ds) {
        this.ds = ds;
    }

    public void setDs_jbjg(List<SpinnerBean> ds_jbjg) {
        this.ds_jbjg = ds_jbjg;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }
}
