/*
 * Declares no fields or methods of its own and only inherits from JsonBean.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.emergency.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class EmergencyEvent extends JsonBean {
}
