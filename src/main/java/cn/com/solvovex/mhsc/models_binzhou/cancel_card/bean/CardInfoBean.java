/*
 * Declares a JsonBean subtype that adds no fields or methods.
 */
package cn.com.solvovex.mhsc.models_binzhou.cancel_card.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class CardInfoBean extends JsonBean {
}
