package com.solvovex.framework.printer.excelStru.cellElements;

/**
 * $B{dataset.field}: the field in a column break; each repetition of the break prints its own
 * record.
 */
public class BreakcolumnCellElement extends DatasetCellElement
{
	public BreakcolumnCellElement()
	{
		operator = "$B";
	}
}
