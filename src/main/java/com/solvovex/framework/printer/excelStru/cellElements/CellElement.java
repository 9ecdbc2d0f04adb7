/*
 * Abstract base for one element of a parsed cell expression. Each element holds an operator
 * string, a value, the template cell that owns it and a link to the next element, and subclasses
 * compute their text in getResult.
 */
package com.solvovex.framework.printer.excelStru.cellElements;

import com.solvovex.framework.printer.data.PrintInfo;
import com.solvovex.framework.printer.excelStru.ExcelCell;
import com.solvovex.framework.printer.parse.ParseException;

public abstract class CellElement
{
	
	private ExcelCell parentCell;
	private CellElement nextCellElement;
	protected String operator;
	protected Object value;
	
	public CellElement getNextElement()
	{
		return nextCellElement;
	}
	
		public String getOperator()
	{
		return operator;
	}
	public ExcelCell getParentCell()
	{
		return parentCell;
	}	
	
	public Object getValue()
	{
		return value;
	}
	
	
	public void setNextElement(CellElement ce)
	{
		nextCellElement = ce;
	}
	
	public void setOperator(String operatorstr)
	{
		operator = operatorstr;
	}
	
	public void setParentCell(ExcelCell cell)
	{
		parentCell = cell;
	}
	
	/**
	 * setValue declares ParseException so that subclasses can parse the value as it is set; here
	 * the value is only stored.
	 */
	public void setValue(Object obj) throws ParseException
	{
        value = obj;		
	}
	
	public abstract String getResult(PrintInfo pi);
}
