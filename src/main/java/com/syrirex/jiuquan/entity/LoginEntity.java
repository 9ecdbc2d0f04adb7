/*
 * Gson-serialized body of the userLogin request. login sets idCard, name and needpwd "0" but never
 * password, and Gson skips null fields by default, so the password key is left out.
 */
package com.syrirex.jiuquan.entity;

public class LoginEntity {

	private String idCard;
	/**
	 * 是否需要登录密码验证
	 */
	private String needpwd;
	/**
	 * 密码
	*/
	private String password;
	private String name;
	
	public String getIdCard() {
		return idCard;
	}

	public String getNeedpwd() {
		return needpwd;
	}

	public String getPassword() {
		return password;
	}
	public String getName() {
        return name;
    }

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public void setNeedpwd(String needpwd) {
		this.needpwd = needpwd;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	public void setName(String name) {
        this.name = name;
    }
}
