package com.solvovex.framework.util.bizLog;

/**
 * Settings of the business log.
 */
public abstract class BizLogNames
{
	/** Longest data text kept in sep.biz_log_today, counted as StringUtil.chnStrLen counts. */
	public static int BIZ_LOG_MESSAGE_MAX_LENGTH = 4000;
}
