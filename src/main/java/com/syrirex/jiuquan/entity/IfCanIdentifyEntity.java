/*
 * Gson-serialized body of the ifCanIdentify request, carrying the caller's business type string
 * and account number unchanged.
 */
package com.syrirex.jiuquan.entity;

public class IfCanIdentifyEntity {
	/**
	 * 业务类型
	*/
	private String busiType;
	/**
	 * 账号
	*/
	private long sysNo;

	public String getBusiType() {
		return busiType;
	}

	public long getSysNo() {
		return sysNo;
	}

	public void setBusiType(String busiType) {
		this.busiType = busiType;
	}

	public void setSysNo(long sysNo) {
		this.sysNo = sysNo;
	}
}
