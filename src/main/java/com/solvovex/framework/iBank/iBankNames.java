/*
 * Three public static mutable strings shared across the process, null until assigned.
 */
package com.solvovex.framework.iBank;

public class iBankNames
{
	public static String iBankVersion ;
	public static String iBankAuthSourceApp;
	public static String jgid;

}
