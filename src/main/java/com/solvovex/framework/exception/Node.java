/*
 * Immutable, package-private record of one cached system message: its text, an optional exception,
 * a level of INFO (0), WARN (1) or ERROR (2), and the creation time taken in the constructor.
 */
package com.solvovex.framework.exception;

import java.util.Date;

class Node{
	private String errorMessage;
	private Exception exception;
	private int errorLevel;
	private Date date;
	
	public static final int INFO = 0;
	public static final int WARN = 1;
	public static final int ERROR = 2;
	
	public Node(String errorMessage, Exception exception, int errorLevel){
		this.errorMessage = errorMessage;
		this.exception = exception;
		this.errorLevel = errorLevel;
		this.date = new Date();
	}
	
	public Date getDate() {
		return date;
	}


	public int getErrorLevel() {
		return errorLevel;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public Exception getException() {
		return exception;
	}
	
	
}
