/*
 * Bean extending JsonBean that pairs a list of SexContentBean entries in ds with errorcode and
 * errortext strings; the accessors only store and return values.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.info_input.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class InfoSexBean extends JsonBean {

    private List<SexContentBean> ds;
    private String errorcode;
    private String errortext;

    public List<SexContentBean> getDs() {
        return ds;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    /**
     * The list reference is kept as passed, so the caller and this bean share it; null is stored
     * as is.
     */
    public void setDs(List<SexContentBean> ds) {
        this.ds = ds;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

}
