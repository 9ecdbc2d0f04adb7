/*
 * Wraps a ds list of ConditionBean entries with errorcode and errortext strings; all three start
 * null. ConditionBean resolves from this package, since no import names it.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * 获取与职位需求等相关的数据
 */
public class SelectConditionBean extends JsonBean {
    private String errorcode;
    private String errortext;
    private List<ConditionBean> ds;

    public List<ConditionBean> getDs() {
        return ds;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    /**
     * Keeps the caller's list by reference, not a copy, so changing that list later changes what
     * getDs returns.
     */
    public void setDs(List<ConditionBean> ds) {
        this.ds = ds;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }
}
