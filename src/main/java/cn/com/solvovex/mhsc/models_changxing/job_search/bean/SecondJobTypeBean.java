/*
 * Wraps a ds list of SecondJobType entries with errorcode and errortext strings, using the same
 * field names as RootJobTypeBean. All start null until set.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class SecondJobTypeBean extends JsonBean{

    private String errorcode;
    private String errortext;
    private List<SecondJobType> ds;

    /**
     * Returns the stored list itself, or null if setDs was never called, so a caller must check
     * before iterating.
     */
    public List<SecondJobType> getDs() {
        return ds;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public void setDs(List<SecondJobType> ds) {
        this.ds = ds;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }
}
