/*
 * One row of a report template, holding its cells in column order together with position ids, a
 * data set row index, a loop flag that defaults to false, and the owning sheet.
 */
package com.solvovex.framework.printer.excelStru;

import java.util.ArrayList;

public class ExcelRow
{
	private ArrayList<ExcelCell> cells = new ArrayList<ExcelCell>();

	private int mRowId = 0;

	public int getMRowId()
	{
		return mRowId;
	}

	private int dsRowId;

	private int rowID = 0;

	private ExcelSheet parentSheet = new ExcelSheet();

	private boolean isLoop = false;

	public boolean isLoop()
	{
		return isLoop;
	}

	public ExcelRow()
	{
		super();
	}

	public ArrayList<ExcelCell> getCells()
	{
		return cells;
	}

	public int getDsRowId()
	{
		return dsRowId;
	}

	public ExcelSheet getParentSheet()
	{
		return parentSheet;
	}

	public int getRowID()
	{
		return rowID;
	}

	/**
	 * Appends to the end, unlike the indexed overload.
	 */
	public void setCells(ExcelCell cell)
	{
		this.cells.add(cell);
	}

	public void setDsRowId(int dsRowId)
	{
		this.dsRowId = dsRowId;
	}

	public void setLoop(boolean isLoop)
	{
		this.isLoop = isLoop;
	}

	public void setMRowId(int rowId)
	{
		mRowId = rowId;
	}

	public void setParentSheet(ExcelSheet parentSheet)
	{
		this.parentSheet = parentSheet;
	}

	public void setRowID(int rowID)
	{
		this.rowID = rowID;
	}

	public void setCells(int columnId, ExcelCell cell)
	{
		// Inserts and shifts later cells right; columnId must lie between 0 and the current size
		// or ArrayList throws IndexOutOfBoundsException.
		this.cells.add(columnId, cell);
	}

	public void setCells(ArrayList<ExcelCell> al)
	{
		// Keeps the given list itself, so later changes made through either reference affect this
		// row.
		this.cells = al;
	}
}
