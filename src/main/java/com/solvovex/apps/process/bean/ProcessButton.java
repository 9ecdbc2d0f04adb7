/*
 * Holds the display and behaviour settings of one process button as plain strings, set through
 * setters and read back through getters. No conversion or checking happens here. Flags such as
 * toSubmit, isvisible and closeWindow keep whatever string a caller sets, including null, and
 * every field stays null until set.
 */
package com.solvovex.apps.process.bean;

/**
 * <p>Description: 流程按钮对象</p>
 */
public class ProcessButton {
	
	private String name;
	private String label;
	private String BPMethod;
	private String checkPreSubmit; //提交前检查的方法名
	/**
	 * Stored as a raw string, and nothing in this class interprets its value.
	 */
	private String toSubmit; //是否提交
	private String isvisible;
	private String desktopadjustjsp;
	private String desktopadjustjs;// 提交后对桌面操作的js
	private String closeWindow;// 提交后是否关闭窗口
	private String iconid;// 按钮Iconid
	public String getBPMethod() {
		return BPMethod;
	}
	public String getCheckPreSubmit() {
		return checkPreSubmit;
	}
	public String getCloseWindow() {
		return closeWindow;
	}
	public String getDesktopadjustjs() {
		return desktopadjustjs;
	}
	public String getDesktopadjustjsp() {
		return desktopadjustjsp;
	}
	public String getIconid() {
		return iconid;
	}
	/**
	 * 访问方法
	 * @return String
	 */
	public String getIsvisible() {
		return isvisible;
	}
	public String getLabel() {
		return label;
	}
	public String getName() {
		return name;
	}
	public String getToSubmit() {
		return toSubmit;
	}
	/**
	 * Writes the BPMethod field directly, so getBPMethod returns exactly this string.
	 */
	public void setBPMethod(String method) {
		BPMethod = method;
	}
	/**
	 * 提交前检查
	 * @param check String
	 */
	public void setCheckPreSubmit(String check) {
		checkPreSubmit = check;
	}
	/**
	 * 提交后是否关闭当前窗口
	 * @param close String
	 */
	public void setCloseWindow(String close) {
		closeWindow = close;
	}
	public void setDesktopadjustjs(String js) {
		desktopadjustjs = js;
	}
	public void setDesktopadjustjsp(String jsp) {
		desktopadjustjsp = jsp;
	}
	public void setIconid(String iconid) {
		this.iconid = iconid;
	}
	/**
	 * 访问方法
	 * @param visible String
	 */
	public void setIsvisible(String visible) {
		isvisible = visible;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	/**
	 * 访问方法
	 * @param name String
	 */
	public void setName(String name) {
		this.name = name;
	}
	public void setToSubmit(String submit) {
		toSubmit = submit;
	}
}
