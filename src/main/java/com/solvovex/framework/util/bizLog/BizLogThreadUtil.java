/*
 * Holds per-thread start times for a whole business operation and for its current part. Each
 * thread sees only its own values, and a getter returns null until the matching setter has run.
 */
package com.solvovex.framework.util.bizLog;

import java.util.Date;

public class BizLogThreadUtil {
	static ThreadLocal<Date> beginTime =new ThreadLocal<Date>();//当前线程内记录整个业务 的开始时间
	static ThreadLocal<Date> beginTimeForPart =new ThreadLocal<Date>();//当前线程编辑日志作业部分实践的开始时间
	public static Date getBeginTime() {
		return beginTime.get();
	}
	public static Date getBeginTimeForPart() {
		return beginTimeForPart.get();
	}
	public static void removeBeginTime() {
		beginTime.remove();
	}
	public static void removeBeginTimeForPart() {
		beginTimeForPart.remove();
	}
	public static void setBeginTime(Date in) {
		beginTime.set(in);
	}
	public static void setBeginTimeForPart(Date in) {
		beginTimeForPart.set(in);
	}
	
	

}
