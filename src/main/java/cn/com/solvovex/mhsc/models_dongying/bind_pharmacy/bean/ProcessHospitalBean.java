/*
 * Holds one reply page of hospitals; ds is null when the JSON lacks that key.
 */
package cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * 定点医疗机构查询的一页
 */
public class ProcessHospitalBean extends JsonBean {
    private List<ProcessHospitalItemBean> ds;

    public List<ProcessHospitalItemBean> getDs() {
        return ds;
    }
}
