package com.solvovex.framework.printer.excelStru;

/**
 * A column break (分栏) of a template: the cells from (startColumn, startRow) to (endColumn,
 * endRow), counted from 1, are repeated breakColumns times side by side, each time with the next
 * record.
 */
public class BreakColumn
{
	private final int startColumn;

	private final int endColumn;

	private final int startRow;

	private final int endRow;

	private final int breakColumns;

	public BreakColumn(int startColumn, int endColumn, int startRow, int endRow, int breakColumns)
	{
		this.startColumn = startColumn;
		this.endColumn = endColumn;
		this.startRow = startRow;
		this.endRow = endRow;
		this.breakColumns = breakColumns;
	}

	public int getStartColumn()
	{
		return startColumn;
	}

	public int getEndColumn()
	{
		return endColumn;
	}

	public int getStartRow()
	{
		return startRow;
	}

	public int getEndRow()
	{
		return endRow;
	}

	public int getBreakColumns()
	{
		return breakColumns;
	}

	/** The number of columns one repetition takes. */
	public int getBreakColumnLen()
	{
		return endColumn - startColumn + 1;
	}
}
