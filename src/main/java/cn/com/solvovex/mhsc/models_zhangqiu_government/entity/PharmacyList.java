/*
 * Wraps a list of PharmacyItemData objects under ds.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class PharmacyList extends JsonBean {


    private List<PharmacyItemData> ds;

    public List<PharmacyItemData> getDs() {
        return ds;
    }

    public void setDs(List<PharmacyItemData> ds) {
        // Keeps the caller's list itself rather than a copy.
        this.ds = ds;
    }


}
