package com.solvovex.framework.printer.assemble.exception;

/**
 * An error while filling an Excel print template with its data.
 */
public class PrinterAssembleException extends Exception
{
	private static final long serialVersionUID = 1L;

	public PrinterAssembleException(String message)
	{
		super(message);
	}
}
