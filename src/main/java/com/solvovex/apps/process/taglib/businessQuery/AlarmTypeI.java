package com.solvovex.apps.process.taglib.businessQuery;

import javax.servlet.jsp.JspException;

/**
 * An item of a work, business or background-task list tag: it gives the script object of its
 * column.
 */
public interface AlarmTypeI
{
	String genJS() throws JspException;
}
