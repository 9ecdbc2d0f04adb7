/*
 * Rounds the first comma-separated parameter to the number of decimals in the second, or to 0
 * decimals if there is no second. A bad parameter logs an assembly error and yields null.
 */
package com.solvovex.framework.printer.excelStru.cellElements;

import com.solvovex.framework.printer.data.PrintInfo;
import com.solvovex.framework.util.MathUtil;

import java.util.ArrayList;

/**
 * round(number, decimals): the number rounded half up.
 */
public class RoundCellElement extends FunctionCellElement
{
	public RoundCellElement()
	{
		operator = "round";
	}

	@Override
	public String getFunctionResult(PrintInfo pi)
	{
		if (functionPara == null)
		{
			return null;
		}
		try
		{
			ArrayList<String> p = com.solvovex.framework.printer.parse.ParseTool.getWordBySpilt(functionPara.trim(), ",");
			// For example, "2.345, 2" calls MathUtil.round(2.345, 2), and "7.6" alone uses 0
			// decimals.
			return String.valueOf(MathUtil.round(Double.parseDouble(p.get(0)), p.size() > 1 ? Integer.parseInt(p.get(1)) : 0));
		}
		catch (Exception e)
		{
			getParentCell().getParentSheet().addAsmErrIntoSet("装配问题:" + getOperator() + "方法，参数[" + functionPara + "]");
			return null;
		}
	}
}
