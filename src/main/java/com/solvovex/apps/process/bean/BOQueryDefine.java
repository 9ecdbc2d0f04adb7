/*
 * Mutable holder for eleven String properties, each with a getter and a setter that store and
 * return the value unchanged. It does no loading, validation or conversion, so every property
 * stays null until its setter is called. Any meaning of, or link between, the values is left to
 * the code that fills and reads them.
 */
package com.solvovex.apps.process.bean;

public class BOQueryDefine {
	private String iconid;
	/**
	 * Kept as a String rather than a boolean, so whatever text the caller sets is returned
	 * unchanged.
	 */
	private String isPicVap;
	private String vapid;
	private String vaplabel;
	/**
	 * The four vaptree properties are set independently; nothing checks that they are set
	 * together.
	 */
	private String vaptreeclassname;
	private String vaptreeinitmethod;
	private String vaptreekey;
	private String vaptreepara;
	private String vaptype;
	private String vapurl;
	private String vapwintitle;

	public String getIconid() {
		return iconid;
	}

	public String getIsPicVap() {
		return isPicVap;
	}

	public String getVapid() {
		return vapid;
	}

	public String getVaplabel() {
		return vaplabel;
	}

	public String getVaptreeclassname() {
		return vaptreeclassname;
	}

	public String getVaptreeinitmethod() {
		return vaptreeinitmethod;
	}

	public String getVaptreekey() {
		return vaptreekey;
	}

	public String getVaptreepara() {
		return vaptreepara;
	}

	public String getVaptype() {
		return vaptype;
	}

	public String getVapurl() {
		return vapurl;
	}

	public String getVapwintitle() {
		return vapwintitle;
	}

	public void setIconid(String iconid) {
		this.iconid = iconid;
	}

	public void setIsPicVap(String isPicVap) {
		this.isPicVap = isPicVap;
	}

	public void setVapid(String vapid) {
		this.vapid = vapid;
	}

	public void setVaplabel(String vaplabel) {
		this.vaplabel = vaplabel;
	}

	public void setVaptreeclassname(String vaptreeclassname) {
		this.vaptreeclassname = vaptreeclassname;
	}

	public void setVaptreeinitmethod(String vaptreeinitmethod) {
		this.vaptreeinitmethod = vaptreeinitmethod;
	}

	public void setVaptreekey(String vaptreekey) {
		this.vaptreekey = vaptreekey;
	}

	public void setVaptreepara(String vaptreepara) {
		this.vaptreepara = vaptreepara;
	}

	public void setVaptype(String vaptype) {
		this.vaptype = vaptype;
	}

	public void setVapurl(String vapurl) {
		this.vapurl = vapurl;
	}

	public void setVapwintitle(String vapwintitle) {
		this.vapwintitle = vapwintitle;
	}
}
