/*
 * Wraps planned-work engine errors; the SchedulerException constructor keeps the Quartz message
 * and keeps the exception as the cause.
 */
package com.solvovex.framework.pwe.core;

import org.quartz.SchedulerException;

/**
 * An error of the planned-work engine.
 */
public class WorkException extends Exception
{
	private static final long serialVersionUID = 1L;

	public WorkException(String message)
	{
		super(message);
	}

	public WorkException(SchedulerException cause)
	{
		super(cause.getMessage(), cause);
	}
}
