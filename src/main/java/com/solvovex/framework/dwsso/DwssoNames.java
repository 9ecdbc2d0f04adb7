package com.solvovex.framework.dwsso;

/**
 * Settings of single sign-on: the logon class (LOGON_CLASSPATH of framePlugin.xml).
 */
public abstract class DwssoNames
{
	public static String LOGON_CLASS = "";
}
