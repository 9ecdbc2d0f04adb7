/*
 * Bean extending JsonBean that carries a list of NationItemBean entries in ds together with
 * errorcode and errortext strings; its accessors store and return values with no checks.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.info_input.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class InfoNationBean extends JsonBean {

    private List<NationItemBean> ds;
    private String errorcode;
    private String errortext;

    public List<NationItemBean> getDs() {
        return ds;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getDs; null is accepted.
     */
    public void setDs(List<NationItemBean> ds) {
        this.ds = ds;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }
}
