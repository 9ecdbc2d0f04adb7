/*
 * Empty JsonBean subclass that adds no fields or behaviour of its own.
 */
package cn.com.solvovex.mhsc.models_zibo.qualify_certification.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class RefreshBean extends JsonBean {
}
