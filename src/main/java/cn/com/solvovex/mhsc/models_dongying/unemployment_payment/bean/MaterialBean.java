/*
 * Holds one material entry from JSON, with every field kept as a string. isRequired and isSelected
 * turn bsbz and isSelected into booleans for MaterialRvAdapter.
 */
package cn.com.solvovex.mhsc.models_dongying.unemployment_payment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class MaterialBean extends JsonBean {
	private String bmdmc;
	private String bmiid;
	private String bsbz;
	private String cllb;
	private String isSelected;
	private String sm;
	private String xh;

	public String getBmdmc() {
		return bmdmc;
	}

	public String getBmiid() {
		return bmiid;
	}

	public String getBsbz() {
		return bsbz;
	}

	public String getCllb() {
		return cllb;
	}

	public String getIsSelected() {
		return isSelected;
	}

	public String getSm() {
		return sm;
	}

	public String getXh() {
		return xh;
	}

	// bsbz "1" marks a required material
	public boolean isRequired() {
		// Calling equals on the literal makes a null bsbz read as not required instead of
		// throwing.
		return "1".equals(bsbz);
	}

	// isSelected is sent as the string "true"/"false"
	public boolean isSelected() {
		// Any other value, including null or "TRUE", counts as not selected.
		return "true".equals(isSelected);
	}

	public void setBmdmc(String bmdmc) {
		this.bmdmc = bmdmc;
	}

	public void setBmiid(String bmiid) {
		this.bmiid = bmiid;
	}

	public void setBsbz(String bsbz) {
		this.bsbz = bsbz;
	}

	public void setCllb(String cllb) {
		this.cllb = cllb;
	}

	public void setIsSelected(String isSelected) {
		this.isSelected = isSelected;
	}

	public void setSm(String sm) {
		this.sm = sm;
	}

	public void setXh(String xh) {
		this.xh = xh;
	}
}
