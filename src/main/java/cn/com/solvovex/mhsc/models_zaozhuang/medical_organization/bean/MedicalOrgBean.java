/*
 * Wraps one page of medical institution results, whose rows arrive in the ds list.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.medical_organization.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * 定点医疗机构查询的一页
 */
public class MedicalOrgBean extends JsonBean {
    private List<MedicalOrgItemBean> ds;

    public List<MedicalOrgItemBean> getDs() {
        return ds;
    }
}
