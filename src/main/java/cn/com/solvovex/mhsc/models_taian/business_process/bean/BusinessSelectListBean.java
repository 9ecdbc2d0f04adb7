/*
 * Wraps the list ds of BusinessSelectionBean options; the reference passed to setDs is stored and
 * returned by getDs unchanged.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class BusinessSelectListBean extends JsonBean {
    private List<BusinessSelectionBean> ds;

    public List<BusinessSelectionBean> getDs() {
        return ds;
    }

    public void setDs(List<BusinessSelectionBean> ds) {
        this.ds = ds;
    }

}
