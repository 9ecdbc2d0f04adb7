/*
 * Wraps the ds list of catalogue items from one query reply, read through getDs.
 */
package cn.com.solvovex.mhsc.models_zibo.medical_treatment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * 医保目录查询的一页
 */
public class MedicalTreatmentBean extends JsonBean {
    private List<MedicalTreatmentItemBean> ds;

    public List<MedicalTreatmentItemBean> getDs() {
        return ds;
    }
}
