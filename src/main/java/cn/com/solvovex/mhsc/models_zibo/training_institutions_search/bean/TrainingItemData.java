/*
 * Gson target for the training-list reply parsed in TrainingListActivity. Rows come in vds, next
 * to error fields and a type-list string. TrainingItem has only getters because Gson fills its
 * private fields by reflection. The activity compares items on status, address, title and date to
 * drop duplicates.
 */
package cn.com.solvovex.mhsc.models_zibo.training_institutions_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class TrainingItemData extends JsonBean{

	private String typelistforvds;
	private String errortext;
	private String errorcode;
	/**
	 * Gson matches JSON keys to field names here, so renaming any field changes which key fills
	 * it.
	 */
	private String _lesb__errcode_;
	private List<TrainingItem> vds;

	public String getErrorcode() {
		return errorcode;
	}

	public String getErrortext() {
		return errortext;
	}

	public String getTypelistforvds() {
		return typelistforvds;
	}

	/**
	 * Null when the reply has no vds key; the activity checks for this before iterating.
	 */
	public List<TrainingItem> getVds() {
		return vds;
	}

	public String get_lesb__errcode_() {
		return _lesb__errcode_;
	}

	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}

	public void setErrortext(String errortext) {
		this.errortext = errortext;
	}

	public void setTypelistforvds(String typelistforvds) {
		this.typelistforvds = typelistforvds;
	}

	public void setVds(List<TrainingItem> vds) {
		this.vds = vds;
	}

	public void set_lesb__errcode_(String _lesb__errcode_) {
		this._lesb__errcode_ = _lesb__errcode_;
	}

	/**
	 * A static nested class, so Gson can build it without an outer instance.
	 */
	public static class TrainingItem {

		private String code;
		private String title;
		private String address;
		private String zone;
		private String status;
		private String date;
		private String remark;

		public String getTitle() {
			return title;
		}

		public String getZone() {
			return zone;
		}

		public String getAddress() {
			return address;
		}

		public String getCode() {
			return code;
		}

		public String getStatus() {
			return status;
		}

		public String getDate() {
			return date;
		}

		public String getRemark() {
			return remark;
		}

	}
}
