/*
 * Declares an empty JsonBean subclass with no fields or methods of its own.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class BindCardEvent extends JsonBean {
}
