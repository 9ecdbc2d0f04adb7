/*
 * Cuts the first comma-separated parameter from a zero-based begin index to an optional end index.
 * A parse or range error logs an assembly error and returns null.
 */
package com.solvovex.framework.printer.excelStru.cellElements;

import com.solvovex.framework.printer.data.PrintInfo;
import com.solvovex.framework.printer.parse.ParseTool;

import java.util.ArrayList;

/**
 * substring(text, begin[, end]): the characters of the text from begin up to end.
 */
public class SubstringCellElement extends FunctionCellElement
{
	public SubstringCellElement()
	{
		operator = "substring";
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
			ArrayList<String> p = ParseTool.getWordBySpilt(functionPara.trim(), ",");
			String text = p.get(0);
			int begin = Integer.parseInt(p.get(1));
			int end = p.size() > 2 ? Integer.parseInt(p.get(2)) : text.length();
			// End is clamped to the text length, so "abcdef, 2, 10" gives "cdef". A begin past the
			// end still throws and is reported.
			return text.substring(begin, Math.min(end, text.length()));
		}
		catch (Exception e)
		{
			getParentCell().getParentSheet().addAsmErrIntoSet("装配问题:" + getOperator() + "方法，参数[" + functionPara + "]");
			return null;
		}
	}
}
