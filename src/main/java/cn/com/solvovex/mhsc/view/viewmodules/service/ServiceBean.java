/*
 * Empty subclass of JsonBean that adds no fields or methods of its own.
 */
package cn.com.solvovex.mhsc.view.viewmodules.service;

import cn.com.solvovex.mhsc.base.JsonBean;

public class ServiceBean extends JsonBean {
}
