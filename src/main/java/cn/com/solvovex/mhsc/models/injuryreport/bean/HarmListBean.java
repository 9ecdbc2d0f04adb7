/*
 * Wraps the ds list of IndustrialBean entries, so a list response maps to one object; getDs and
 * setDs hand over the stored list itself.
 */
package cn.com.solvovex.mhsc.models.injuryreport.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class HarmListBean extends JsonBean {

    private List<IndustrialBean> ds;

    public List<IndustrialBean> getDs() {
        return ds;
    }

    public void setDs(List<IndustrialBean> ds) {
        this.ds = ds;
    }
}
