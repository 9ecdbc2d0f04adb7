package com.solvovex.framework.printer.excelStru.cellElements;

import com.solvovex.framework.printer.data.PrintInfo;

/**
 * $S{...}: the text of its content, its parts joined.
 */
public class StringCellElement extends CellElement
{
	public StringCellElement()
	{
		operator = "$S";
	}

	@Override
	public String getResult(PrintInfo pi)
	{
		return FunctionCellElement.chainResult((CellElement) getValue(), pi);
	}
}
