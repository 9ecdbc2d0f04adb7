package com.solvovex.framework.printer.excelStru.cellElements;

import com.solvovex.framework.printer.data.PrintInfo;

/**
 * A function of a template expression, such as sum(...) or round(...): its parameter text is the
 * result of the elements inside the brackets, and the subclass computes the value from it.
 */
public abstract class FunctionCellElement extends CellElement
{
	/** The text of the function's parameters, as evaluated for the cell. */
	protected String functionPara;

	@Override
	public String getResult(PrintInfo pi)
	{
		functionPara = chainResult((CellElement) getValue(), pi);
		return getFunctionResult(pi);
	}

	/** The results of an element and the elements joined to it by "+", one after another. */
	static String chainResult(CellElement head, PrintInfo pi)
	{
		if (head == null)
		{
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (CellElement e = head; e != null; e = e.getNextElement())
		{
			String r = e.getResult(pi);
			if (r != null)
			{
				sb.append(r);
			}
		}
		return sb.toString();
	}

	protected abstract String getFunctionResult(PrintInfo pi);
}
