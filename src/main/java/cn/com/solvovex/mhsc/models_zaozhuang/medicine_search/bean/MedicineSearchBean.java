/*
 * Holds one medicine search response: an error code and error text as strings, plus the ds list of
 * result rows that MedicineSearchAdapter displays. Getters return the stored values exactly as
 * set, with no defaults, so each may be null.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.medicine_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class MedicineSearchBean extends JsonBean {

    private String errorcode;
    private String errortext;
    private List<MedicineSearchItemBean> ds;

    public List<MedicineSearchItemBean> getDs() {
        return ds;
    }

    public void setDs(List<MedicineSearchItemBean> ds) {
        this.ds = ds;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }
}
