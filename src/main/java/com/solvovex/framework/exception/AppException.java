/*
 * Carries an integer error code with the text shown to the client. Constructors that take no code
 * use ExceptionCode.defaultCode. Wrapping another AppException copies its code, so the first code
 * survives a rethrow.
 */
package com.solvovex.framework.exception;

/**
 * The framework's checked application exception: an error code and the text shown to the client.
 */
public class AppException extends Exception
{
	private static final long serialVersionUID = 1L;

	private int errcode;

	private String errtext;

	public AppException()
	{
		this("程序出现系统异常!");
	}

	public AppException(String errtext)
	{
		this(ExceptionCode.defaultCode, errtext);
	}

	public AppException(int errcode, String errtext)
	{
		super(errtext);
		this.errcode = errcode;
		this.errtext = errtext;
	}

	public AppException(Throwable cause)
	{
		// A null cause still gets the default system-error text rather than a call to toString on
		// null.
		this(cause == null ? "程序出现系统异常!" : cause.toString(), cause);
	}

	public AppException(String errtext, Throwable cause)
	{
		super(errtext, cause);
		this.errcode = cause instanceof AppException ? ((AppException) cause).getErrorCode() : ExceptionCode.defaultCode;
		this.errtext = errtext;
	}

	public String getClientDesc()
	{
		return errtext;
	}

	public int getErrorCode()
	{
		return errcode;
	}
}
