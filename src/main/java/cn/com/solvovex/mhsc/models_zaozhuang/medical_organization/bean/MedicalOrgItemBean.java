package cn.com.solvovex.mhsc.models_zaozhuang.medical_organization.bean;

import cn.com.solvovex.mhsc.models_zaozhuang.map.bean.MechanismBean;

/**
 * 定点医疗机构：与地图机构列表同一接口（common/map/queryDdyy）的一行
 */
public class MedicalOrgItemBean extends MechanismBean {
}
