/*
 * Records one client IP and the time it was registered; ActiveThread keeps one per IP enabled for
 * ASO tracing and shows getStartTime as the list's starttime.
 */
package com.solvovex.framework.systemmonitor;

public class ClientBean {
	private String clientIp;
	private String clientname;
	private long startTime;
	public ClientBean(String cip){
		clientIp = cip;
		startTime = System.currentTimeMillis();
	}
	public String getClientIp() {
		return clientIp;
	}
	public String getClientname() {
		return clientname;
	}
	//客户端注册时间
	public long getStartTime() {
		return startTime;
	}
	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}
	public void setClientname(String clientname) {
		this.clientname = clientname;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	
}
