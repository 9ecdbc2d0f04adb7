package com.solvovex.framework.printer.excelStru;

import com.solvovex.framework.printer.data.PrintInfo;

/**
 * A template cell of plain text, printed as it is.
 */
public class ExcelTextCell extends ExcelCell
{
	public ExcelTextCell()
	{
		super();
	}

	@Override
	public String getResultString(PrintInfo pi)
	{
		return getOriginalContent();
	}
}
