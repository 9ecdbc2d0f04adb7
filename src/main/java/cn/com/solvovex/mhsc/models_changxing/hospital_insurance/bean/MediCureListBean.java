/*
 * Wraps a list of MediCureBean under ds. getDs returns the stored list itself, or null when none
 * was set.
 */
package cn.com.solvovex.mhsc.models_changxing.hospital_insurance.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class MediCureListBean extends JsonBean {

    private List<MediCureBean> ds;

    public List<MediCureBean> getDs() {
        return ds;
    }

    public void setDs(List<MediCureBean> ds) {
        this.ds = ds;
    }
}
