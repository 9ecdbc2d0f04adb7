/*
 * Wraps the list ds of BusinessItemBean entries, storing and returning the same list reference
 * without copying it.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class BusinessItemListBean extends JsonBean {
    private List<BusinessItemBean> ds;

    public List<BusinessItemBean> getDs() {
        return ds;
    }

    public void setDs(List<BusinessItemBean> ds) {
        this.ds = ds;
    }
}
