package com.solvovex.framework.pwe.core;

/**
 * Quartz group names of the planned-work jobs.
 */
public abstract class WorkConfig
{
	/** Group of the planned-work instances' jobs. */
	public static String DefaultGroup = "PWE_DEFAULT";

	/** Group of the engine's own nightly reload job. */
	public static String InnerGroup = "PWE_INNER";
}
