/*
 * Wraps a single list of FixedMedical items under ds; the getter hands back the stored reference
 * and the field is null until set.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class FixedMedicalList extends JsonBean {
    private List<FixedMedical> ds;

    public List<FixedMedical> getDs() {
        return ds;
    }

    public void setDs(List<FixedMedical> ds) {
        this.ds = ds;
    }
}
