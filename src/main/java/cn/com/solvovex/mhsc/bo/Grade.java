package cn.com.solvovex.mhsc.bo;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 职级Bo
 */
public class Grade extends JsonBean {
}
