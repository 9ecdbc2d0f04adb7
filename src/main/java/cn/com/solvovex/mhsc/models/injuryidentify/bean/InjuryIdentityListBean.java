/*
 * Wraps a list of IndustrialBean records in the field ds. The setter keeps the given list
 * reference, and the getter returns it, or null until it is set.
 */
package cn.com.solvovex.mhsc.models.injuryidentify.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models.injuryreport.bean.IndustrialBean;

import java.util.List;

public class InjuryIdentityListBean extends JsonBean{
    public InjuryIdentityListBean(){}
    private List<IndustrialBean> ds;

    public List<IndustrialBean> getDs() {
        return ds;
    }

    public void setDs(List<IndustrialBean> ds) {
        this.ds = ds;
    }
}
