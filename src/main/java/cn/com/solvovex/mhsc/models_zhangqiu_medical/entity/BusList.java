/*
 * Wraps a single list of Bus items under ds, returned and stored by reference with no default, so
 * it is null until set.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class BusList extends JsonBean {
    private List<Bus> ds;

    public List<Bus> getDs() {
        return ds;
    }

    public void setDs(List<Bus> ds) {
        this.ds = ds;
    }
}
