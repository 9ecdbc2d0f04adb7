/*
 * Wraps a ds list of RootJobType entries with errorcode and errortext strings. All three start
 * null, and nothing stops an error code and a list from both being set.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class RootJobTypeBean extends JsonBean{
    private String errorcode;
    private String errortext;
    private List<RootJobType> ds;

    public List<RootJobType> getDs() {
        return ds;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    /**
     * Keeps the list passed in by reference, so later changes to it are seen through getDs.
     */
    public void setDs(List<RootJobType> ds) {
        this.ds = ds;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }
}
