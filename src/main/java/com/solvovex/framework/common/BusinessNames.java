package com.solvovex.framework.common;

/**
 * The application's own ids: APPID (set from framePlugin.xml) and the database's id DBID.
 */
public abstract class BusinessNames
{
	public static String APPID = "SEF";

	public static String DBID = "SEF";
}
