/*
 * Holds one job listing as seven text fields set once by the constructor; the class itself has
 * getters only, so these fields cannot change after construction.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.servicechild.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class JobInfo extends JsonBean {
	private String post; // 岗位
	private String company; // 公司
	private String address; // 地址
	private String date; // 日期
	private String number; // 人数
	private String logo; // 标志
	private String id; // 编号
	/**
	 * Argument order is post, company, address, date, number, logo, id. All seven are plain
	 * Strings, so two swapped arguments at a call site still compile and land in the wrong fields.
	 */
	public JobInfo(String post, String company, String address, String date, String number,
			String logo,String id) {
		super();
		this.post = post;
		this.company = company;
		this.address = address;
		this.date = date;
		this.number = number;
		this.logo = logo;
		this.id = id;
	}
	public String getAddress() {
		return address;
	}
	public String getCompany() {
		return company;
	}
	public String getDate() {
		return date;
	}
	public String getId() {
		return id;
	}
	public String getLogo() {
		return logo;
	}
	public String getNumber() {
		return number;
	}
	public String getPost() {
		return post;
	}
	

}
