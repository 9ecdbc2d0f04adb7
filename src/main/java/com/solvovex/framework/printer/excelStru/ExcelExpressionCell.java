/*
 * Template cell whose printed text comes from a CellElement: getResultString hands the PrintInfo
 * to the element and returns its result.
 */
package com.solvovex.framework.printer.excelStru;

import com.solvovex.framework.printer.data.PrintInfo;
import com.solvovex.framework.printer.excelStru.cellElements.CellElement;

public class ExcelExpressionCell extends ExcelCell
{
	private CellElement element;

	public ExcelExpressionCell()
	{
		super();
	}

	/**
	 * @return Returns the element.
	 */
	public CellElement getElement()
	{
		return element;
	}

	/**
	 * @see com.solvovex.framework.printer.excelStru.ExcelCell#getResultString(com.solvovex.framework.printer.data.PrintInfo)
	 */
	public String getResultString(PrintInfo pi)
	{
		// The element must be set first; with none set this call throws NullPointerException.
		return getElement().getResult(pi);
	}

	/**
	 * @param element
	 *            The element to set.
	 */
	public void setElement(CellElement element)
	{
		this.element = element;
	}
}
