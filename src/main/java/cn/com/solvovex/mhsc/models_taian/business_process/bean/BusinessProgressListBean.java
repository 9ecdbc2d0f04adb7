/*
 * Wraps the list ds of BusinessProgressBean records; getDs hands back the stored reference, so
 * changes to it change this object's list.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class BusinessProgressListBean extends JsonBean {
    private List<BusinessProgressBean> ds;

    public List<BusinessProgressBean> getDs() {
        return ds;
    }

    public void setDs(List<BusinessProgressBean> ds) {
        this.ds = ds;
    }
}
