/*
 * Evaluates the element chain inside the braces to a variable name. It then prints that single
 * value from the print data, formatting a Date with DateUtil.
 */
package com.solvovex.framework.printer.excelStru.cellElements;

import com.solvovex.framework.printer.data.PrintInfo;
import com.solvovex.framework.util.DateUtil;

import java.util.Date;

/**
 * $V{name}: the single value of that name in the print data.
 */
public class VariableCellElement extends CellElement
{
	public VariableCellElement()
	{
		operator = "$V";
	}

	@Override
	public String getResult(PrintInfo pi)
	{
		String name = FunctionCellElement.chainResult((CellElement) getValue(), pi);
		try
		{
			Object v = pi.getSingleValue(name);
			// Values that are not dates go through String.valueOf, so a null value prints as the
			// text "null".
			return v instanceof Date ? DateUtil.FormatDate((Date) v) : String.valueOf(v);
		}
		catch (Exception e)
		{
			getParentCell().getParentSheet().addAsmErrIntoSet("数据存在问题:" + e.getMessage());
			return "";
		}
	}
}
