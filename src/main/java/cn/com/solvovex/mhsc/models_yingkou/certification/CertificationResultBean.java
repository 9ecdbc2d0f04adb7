/*
 * Carries one string value, tsxx, as a JsonBean subclass with a plain getter and setter.
 */
package cn.com.solvovex.mhsc.models_yingkou.certification;

import cn.com.solvovex.mhsc.base.JsonBean;

public class CertificationResultBean extends JsonBean {
	private String tsxx;

	public String getTsxx() {
		return tsxx;
	}

	public void setTsxx(String tsxx) {
		this.tsxx = tsxx;
	}
	
}
