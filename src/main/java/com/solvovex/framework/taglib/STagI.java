package com.solvovex.framework.taglib;

import java.util.List;

import javax.servlet.jsp.JspException;

/**
 * A page tag that holds layout widgets (SImpl) as its children.
 */
public interface STagI
{
	void addChild(SImpl child) throws JspException;

	List<SImpl> getChildren() throws JspException;
}
