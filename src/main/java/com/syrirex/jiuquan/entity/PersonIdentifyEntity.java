/*
 * Gson-serialized body of the api.person.identify request. It pairs a name and ID card number with
 * two sets of picture strings: model pictures in a one-entry modelData list and liveness pictures
 * in aliveData. personIdentify builds the whole tree from its arguments.
 */
package com.syrirex.jiuquan.entity;

import java.util.List;

public class PersonIdentifyEntity {
	/**
	 * Wraps the liveness picture list in an object with a pics key rather than sending a bare
	 * array.
	 */
	private AliveDataBean aliveData;
	private String idCard;
	private List<ModelDataBean> modelData;
	private String name;

	public AliveDataBean getAliveData() {
		return aliveData;
	}

	public String getIdCard() {
		return idCard;
	}

	public List<ModelDataBean> getModelData() {
		return modelData;
	}

	public String getName() {
		return name;
	}

	public void setAliveData(AliveDataBean aliveData) {
		this.aliveData = aliveData;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public void setModelData(List<ModelDataBean> modelData) {
		this.modelData = modelData;
	}

	public void setName(String name) {
		this.name = name;
	}

	public static class AliveDataBean {
		private List<String> pics;

		public List<String> getPics() {
			return pics;
		}

		public void setPics(List<String> pics) {
			this.pics = pics;
		}
	}

	/**
	 * Same shape as AppCreateModelEntity's entry without deviceType; personIdentify fills it with
	 * bioType 11 and modelType 111.
	 */
	public static class ModelDataBean {
		private int bioType;
		private int modelType;
		private List<String> pics;

		public int getBioType() {
			return bioType;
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

		public void setModelType(int modelType) {
			this.modelType = modelType;
		}

		public void setPics(List<String> pics) {
			this.pics = pics;
		}
	}
}
