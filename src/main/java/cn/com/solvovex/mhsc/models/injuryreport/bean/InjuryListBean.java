/*
 * Wraps the ds list of InjuryListItemBean entries; the setter is named setVds while the getter is
 * getDs, and both act on the same ds field.
 */
package cn.com.solvovex.mhsc.models.injuryreport.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class InjuryListBean extends JsonBean {
    private List<InjuryListItemBean> ds;

    public List<InjuryListItemBean> getDs() {
        return ds;
    }

    public void setVds(List<InjuryListItemBean> ds) {
        this.ds = ds;
    }
}
