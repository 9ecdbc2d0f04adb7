package com.solvovex.framework.exception;

/**
 * Error codes of the framework's exceptions.
 */
public class ExceptionCode
{
	public static final int defaultCode = -1;
}
