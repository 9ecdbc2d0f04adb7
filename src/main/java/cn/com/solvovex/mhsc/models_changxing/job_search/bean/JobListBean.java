/*
 * Carries a ds list of JobListItemBean entries with errorcode and errortext strings. All three
 * start null and change only through their setters.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class JobListBean extends JsonBean{
    private List<JobListItemBean> ds;
    private String errorcode;
    private String errortext;

    public List<JobListItemBean> getDs() {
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
     * getDs.
     */
    public void setDs(List<JobListItemBean> ds) {
        this.ds = ds;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }
}
