package com.solvovex.framework.printer.excelStru.cellElements;

/**
 * $R{dataset.field}: the field over the range of records of the loop, one record per printed
 * row.
 */
public class RangeCellElement extends DatasetCellElement
{
	public RangeCellElement()
	{
		operator = "$R";
	}
}
