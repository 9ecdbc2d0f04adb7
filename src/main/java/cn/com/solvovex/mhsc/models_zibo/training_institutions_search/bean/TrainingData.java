/*
 * Holds a reply made of an error code and text plus three option lists. Each nested bean carries
 * an index xh, a code and a content string. Each one implements SinglePickerHelper.ValueItem by
 * returning its content from getValue, so its lists can go straight into a single-value picker
 * while the code stays available for lookups. The three beans have the same shape except for the
 * type of xh.
 */
package cn.com.solvovex.mhsc.models_zibo.training_institutions_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.picker.SinglePickerHelper;

import java.util.List;

public class TrainingData extends JsonBean {

	private String errortext;
	private String errorcode;
	/**
	 * Each list is exposed as-is through its getter and setter, with no copying or null
	 * replacement.
	 */
	private List<DsxzfwBean> dsxzfw;
	private List<DsgzBean> dsgz;
	private List<DsqydyBean> dsqydy;


	public List<DsgzBean> getDsgz() {
		return dsgz;
	}

	public List<DsqydyBean> getDsqydy() {
		return dsqydy;
	}

	public List<DsxzfwBean> getDsxzfw() {
		return dsxzfw;
	}

	public String getErrorcode() {
		return errorcode;
	}

	public String getErrortext() {
		return errortext;
	}

	public void setDsgz(List<DsgzBean> dsgz) {
		this.dsgz = dsgz;
	}

	public void setDsqydy(List<DsqydyBean> dsqydy) {
		this.dsqydy = dsqydy;
	}

	public void setDsxzfw(List<DsxzfwBean> dsxzfw) {
		this.dsxzfw = dsxzfw;
	}

	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}

	public void setErrortext(String errortext) {
		this.errortext = errortext;
	}


	/**
	 * Its xh is an int, so an index that is not numeric cannot be stored here.
	 */
	public static class DsxzfwBean extends JsonBean implements SinglePickerHelper.ValueItem{

		private int xh;
		private String code;
		private String content;


		public String getCode() {
			return code;
		}

		public String getContent() {
			return content;
		}

		/**
		 * The picker shows content; callers use getCode to get the value matching the chosen row.
		 */
		@Override
		public String getValue() {
			return content;
		}


		public int getXh() {
			return xh;
		}


		public void setCode(String code) {
			this.code = code;
		}

		public void setContent(String content) {
			this.content = content;
		}


		public void setXh(int xh) {
			this.xh = xh;
		}
	}

	public static class DsgzBean extends JsonBean implements SinglePickerHelper.ValueItem{

		private int xh;
		private String code;
		private String content;

		public String getCode() {
			return code;
		}

		public String getContent() {
			return content;
		}

		@Override
		public String getValue() {
			return content;
		}


		public int getXh() {
			return xh;
		}


		public void setCode(String code) {
			this.code = code;
		}

		public void setContent(String content) {
			this.content = content;
		}


		public void setXh(int xh) {
			this.xh = xh;
		}
	}

	/**
	 * Unlike the other two beans, its xh is a String, so callers must not treat it as a number.
	 */
	public static class DsqydyBean extends JsonBean implements SinglePickerHelper.ValueItem{

		private String xh;
		private String code;
		private String content;

		public String getCode() {
			return code;
		}

		public String getContent() {
			return content;
		}

		@Override
		public String getValue() {
			return content;
		}

		public String getXh() {
			return xh;
		}


		public void setCode(String code) {
			this.code = code;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setXh(String xh) {
			this.xh = xh;
		}
	}


}
