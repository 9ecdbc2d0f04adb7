/*
 * Wraps a list of PayInfoBean under ds. getDs returns the stored list itself, or null if unset.
 */
package cn.com.solvovex.mhsc.models_changxing.hospital_insurance.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class PayInfoListBean extends JsonBean {

    private List<PayInfoBean> ds;

    public List<PayInfoBean> getDs() {
        return ds;
    }

    public void setDs(List<PayInfoBean> ds) {
        this.ds = ds;
    }
}
