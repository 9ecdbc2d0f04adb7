package com.solvovex.framework.printer.excelStru.cellElements;

import com.solvovex.framework.printer.data.PrintInfo;

/**
 * Text of an expression; a constant in single quotes is given without them.
 */
public class TextCellElement extends CellElement
{
	public TextCellElement()
	{
		operator = "text";
	}

	public void setValue(String text)
	{
		value = text;
	}

	@Override
	public String getResult(PrintInfo pi)
	{
		String text = value == null ? "" : value.toString();
		if (text.length() >= 2 && text.startsWith("'") && text.endsWith("'"))
		{
			text = text.substring(1, text.length() - 1);
		}
		return text;
	}
}
