package com.solvovex.framework.printer.excelStru.cellElements;

import com.solvovex.framework.printer.data.PrintInfo;

/**
 * min(...): the smallest number, taken as max takes the greatest.
 */
public class MinCellElement extends FunctionCellElement
{
	public MinCellElement()
	{
		operator = "min";
	}

	@Override
	public String getFunctionResult(PrintInfo pi)
	{
		return MaxCellElement.extreme(this, pi, false);
	}
}
