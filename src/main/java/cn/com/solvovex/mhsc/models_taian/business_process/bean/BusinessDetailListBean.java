/*
 * Wraps the list ds of BusinessDetailBean entries; getDs returns the stored list itself, or null
 * if setDs was never called.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class BusinessDetailListBean extends JsonBean {
    private List<BusinessDetailBean> ds;

    public List<BusinessDetailBean> getDs() {
        return ds;
    }

    public void setDs(List<BusinessDetailBean> ds) {
        this.ds = ds;
    }
}
