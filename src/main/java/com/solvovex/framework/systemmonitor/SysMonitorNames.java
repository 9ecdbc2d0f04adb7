package com.solvovex.framework.systemmonitor;

/**
 * Settings of the system monitor.
 */
public abstract class SysMonitorNames
{
	/** Full name of the application's SysMonitorInterface class. */
	public static String SYSMONITOR_FULLNAME = "";
}
