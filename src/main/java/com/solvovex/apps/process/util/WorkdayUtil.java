/*
 * Static wrappers for workday arithmetic: adding a fractional number of workdays to a date and
 * measuring the workdays between two dates. Each call goes through one lazily created shared
 * instance and creates a new Workday for the actual calculation, so no state is kept between
 * calls.
 */
package com.solvovex.apps.process.util;

import com.solvovex.apps.process.component.workday.Workday;
import com.solvovex.framework.exception.AppException;

import java.text.ParseException;
import java.util.Date;

/**
 * 工作日工具类
 */
public class WorkdayUtil {
	/** 在当前日期上增加或减少工作日 */
	public static Date addWorkday(Date d, float v) throws AppException, ParseException {
		return getWorkdayUtil().addWorkdayInternal(d, v);
	}

	private Date addWorkdayInternal(Date d, float v) throws AppException, ParseException {
		return new Workday().addWorkday(d, v);
	}

	/** 生成本类的实例对象 */
	private static WorkdayUtil wdutil = null;

	/** 构造方法 */
	public WorkdayUtil() {
	}

	/** 获取本类实例对象 */
	public static WorkdayUtil getWorkdayUtil() {
		// 如果已经存在这个实体了，则直接返回
		if (wdutil == null) {
			// The instance is created on first use and then returned on every later call.
			wdutil = new WorkdayUtil();
		}

		return wdutil;
	}

	/** 计算日期之间相隔工作日 */
	public static float workdayBetween(Date d1, Date d2) throws AppException, ParseException {
		return getWorkdayUtil().workdayBetweenInternal(d1, d2);
	}

	private float workdayBetweenInternal(Date d1, Date d2) throws AppException, ParseException {
		return new Workday().workdayBetween(d1, d2);
	}
}
