/*
 * Process-wide mutable switches: compression is on by default and stats logging is off.
 */
package com.solvovex.framework.gzip;

/**
 * Switches of GZIPFilter.
 */
public abstract class GZIPFilterNames
{
	public static boolean enableCompress = true;

	public static boolean logStats = false;
}
