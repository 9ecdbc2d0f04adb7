/*
 * Wraps a list of PersonalItemData objects under ds.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class PersonalList extends JsonBean {


    private List<PersonalItemData> ds;

    /**
     * Returns the stored reference, or null if none was set.
     */
    public List<PersonalItemData> getDs() {
        return ds;
    }

    public void setDs(List<PersonalItemData> ds) {
        this.ds = ds;
    }
}
