package com.solvovex.framework.taglib;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;

/**
 * A layout widget of a page: its HTML and script, its margins and its size. A height or width
 * mode of 0 takes the fixed size set, any other mode the size the widget calculates. Script to run
 * after the page is initialised is handed up to the top widget, which keeps it.
 */
public abstract class SImpl
{
	private SImpl parent;

	private final List<SImpl> children = new ArrayList<SImpl>();

	private final StringBuilder afterInitJS = new StringBuilder();

	private int marginTop;

	private int marginRight;

	private int marginBottom;

	private int marginLeft;

	private int heightMode;

	private int widthMode;

	private int tagType;

	private int displayType;

	private int fixContentHeight;

	private int fixContentWidth;

	public abstract String genHTML() throws JspException;

	public abstract String genJS() throws JspException;

	public SImpl getParent()
	{
		return parent;
	}

	public void addChild(SImpl child) throws JspException
	{
		child.parent = this;
		children.add(child);
	}

	public List<SImpl> getChildren() throws JspException
	{
		return children;
	}

	/** Keeps the script here when this is the top widget, else hands it to the parent. */
	public void addAfterInitJS(String js) throws JspException
	{
		if (parent == null)
		{
			afterInitJS.append(js);
		}
		else
		{
			parent.addAfterInitJS(js);
		}
	}

	public String getAfterInitJS()
	{
		return afterInitJS.toString();
	}

	public int calculateHeight() throws JspException
	{
		return fixContentHeight;
	}

	public int calculateWidth() throws JspException
	{
		return fixContentWidth;
	}

	public int getContentHeight()
	{
		try
		{
			return heightMode == 0 ? fixContentHeight : calculateHeight();
		}
		catch (JspException e)
		{
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	public int getContentWidth()
	{
		try
		{
			return widthMode == 0 ? fixContentWidth : calculateWidth();
		}
		catch (JspException e)
		{
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	public void setFixContentHeight(int fixContentHeight)
	{
		this.fixContentHeight = fixContentHeight;
	}

	public void setFixContentWidth(int fixContentWidth)
	{
		this.fixContentWidth = fixContentWidth;
	}

	public int getHeightMode()
	{
		return heightMode;
	}

	public void setHeightMode(int heightMode)
	{
		this.heightMode = heightMode;
	}

	public int getWidthMode()
	{
		return widthMode;
	}

	public void setWidthMode(int widthMode)
	{
		this.widthMode = widthMode;
	}

	public int getTagType()
	{
		return tagType;
	}

	public void setTagType(int tagType)
	{
		this.tagType = tagType;
	}

	/** 0: shown inline beside its neighbours. */
	public int getDisplayType()
	{
		return displayType;
	}

	public void setDisplayType(int displayType)
	{
		this.displayType = displayType;
	}

	public int getMarginTop()
	{
		return marginTop;
	}

	public void setMarginTop(int marginTop)
	{
		this.marginTop = marginTop;
	}

	public int getMarginRight()
	{
		return marginRight;
	}

	public void setMarginRight(int marginRight)
	{
		this.marginRight = marginRight;
	}

	public int getMarginBottom()
	{
		return marginBottom;
	}

	public void setMarginBottom(int marginBottom)
	{
		this.marginBottom = marginBottom;
	}

	public int getMarginLeft()
	{
		return marginLeft;
	}

	public void setMarginLeft(int marginLeft)
	{
		this.marginLeft = marginLeft;
	}
}
