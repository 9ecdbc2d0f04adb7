/*
 * Declares no members of its own; all behaviour comes from JsonBean.
 */
package cn.com.solvovex.mhsc.view.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class UjobEvent extends JsonBean {
}
