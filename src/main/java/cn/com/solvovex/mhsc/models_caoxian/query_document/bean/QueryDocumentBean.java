/*
 * Holds the ds list of QueryDocumentDetailBean rows. As a JsonBean subclass, it can be filled by
 * its setter or by JSON parsing.
 */
package cn.com.solvovex.mhsc.models_caoxian.query_document.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class QueryDocumentBean extends JsonBean {

    private List<QueryDocumentDetailBean> ds;

    public List<QueryDocumentDetailBean> getDs() {
        return ds;
    }

    public void setDs(List<QueryDocumentDetailBean> ds) {
        this.ds = ds;
    }
}
