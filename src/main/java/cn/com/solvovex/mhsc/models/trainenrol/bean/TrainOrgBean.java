/*
 * Declares no fields or methods of its own beyond what JsonBean provides.
 */
package cn.com.solvovex.mhsc.models.trainenrol.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class TrainOrgBean extends JsonBean {
}
