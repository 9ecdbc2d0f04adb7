/*
 * Holds one page of organisation rows from the ds array; the activity treats a null ds as a data
 * error.
 */
package cn.com.solvovex.mhsc.models_zibo.medical_org_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models_zibo.medical_org_search.item.MedicalOrg;

import java.util.List;

public class MedicalOrgListBean extends JsonBean {
    private List<MedicalOrg.MedicalOrgData> ds;

    public List<MedicalOrg.MedicalOrgData> getDs() {
        return ds;
    }
}
