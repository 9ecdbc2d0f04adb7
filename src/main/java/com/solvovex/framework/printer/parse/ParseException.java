package com.solvovex.framework.printer.parse;

/**
 * An expression of an Excel print template that cannot be parsed.
 */
public class ParseException extends Exception
{
	private static final long serialVersionUID = 1L;

	public ParseException(String message)
	{
		super(message);
	}
}
