/*
 * Request body for the appCreateModel call: APIService fills it and serializes it with Gson, so
 * each field name becomes a JSON key and renaming one changes what the server receives. It holds
 * an account number, two strings and a list of biometric model entries.
 */
package com.syrirex.jiuquan.entity;

import java.util.List;

public class AppCreateModelEntity {

	private String applyForm;
	private String idcardPhoto;
	/**
	 * appCreateModel puts exactly one entry here, holding the caller's picture strings.
	 */
	private List<ModelDataBean> modelData;
	private long sysNo;

	public String getApplyForm() {
		return applyForm;
	}

	public String getIdcardPhoto() {
		return idcardPhoto;
	}

	public List<ModelDataBean> getModelData() {
		return modelData;
	}

	public long getSysNo() {
		return sysNo;
	}

	public void setApplyForm(String applyForm) {
		this.applyForm = applyForm;
	}

	public void setIdcardPhoto(String idcardPhoto) {
		this.idcardPhoto = idcardPhoto;
	}

	public void setModelData(List<ModelDataBean> modelData) {
		this.modelData = modelData;
	}

	public void setSysNo(long sysNo) {
		this.sysNo = sysNo;
	}

	/**
	 * Unlike the entry in PersonIdentifyEntity, this one also carries deviceType, which
	 * appCreateModel sets to a fixed string.
	 */
	public static class ModelDataBean {
		private int bioType;
		private String deviceType;
		private int modelType;
		private List<String> pics;

		public int getBioType() {
			return bioType;
		}

		public String getDeviceType() {
			return deviceType;
		}

		public int getModelType() {
			return modelType;
		}

		public List<String> getPics() {
			return pics;
		}

		public void setBioType(int bioType) {
			this.bioType = bioType;
		}

		public void setDeviceType(String deviceType) {
			this.deviceType = deviceType;
		}

		public void setModelType(int modelType) {
			this.modelType = modelType;
		}

		public void setPics(List<String> pics) {
			this.pics = pics;
		}
	}
}
