/*
 * Abstract base for one cell of a report template. It keeps the cell's grid positions, its data
 * set row index, its jxl format, row and column views and cell type, plus links to the owning
 * sheet and logical page. Subclasses decide what text the cell prints by implementing
 * getResultString against a PrintInfo; everything else here is plain state set by whatever builds
 * the template.
 */
package com.solvovex.framework.printer.excelStru;

import com.solvovex.framework.printer.assemble.LogicalPage;
import com.solvovex.framework.printer.data.PrintInfo;

import jxl.CellType;
import jxl.CellView;
import jxl.write.WritableCellFormat;

public abstract class ExcelCell
{
	private int columnId = 0;

	private int dsRowId = 0;

	/**
	 * Each cell starts with its own new ExcelSheet rather than a shared one, until setParentSheet
	 * replaces it.
	 */
	private ExcelSheet parentSheet = new ExcelSheet();

	private WritableCellFormat format = new WritableCellFormat();

	private CellView columnCellView = new CellView();

	/**
	 * Cells default to the jxl LABEL type, which is text.
	 */
	private CellType type = CellType.LABEL;

	private CellView rowCellViews = new CellView();

	private String originalContent = null;

	private int mRowId = 0;

	private int mColumnId = 0;

	private int rowId = 0;

	/**
	 * Unlike the other references, the page has no default and stays null until setParentPage is
	 * called.
	 */
	private LogicalPage parentPage;

	public ExcelCell()
	{
		super();
	}

	public CellView getColumnCellView()
	{
		return columnCellView;
	}

	public int getColumnId()
	{
		return columnId;
	}

	public int getDsRowId()
	{
		return dsRowId;
	}

	public WritableCellFormat getFormat()
	{
		return format;
	}

	public int getMColumnId()
	{
		return mColumnId;
	}

	public int getMRowId()
	{
		return mRowId;
	}

	public String getOriginalContent()
	{
		return originalContent;
	}

	public LogicalPage getParentPage()
	{
		return parentPage;
	}

	public ExcelSheet getParentSheet()
	{
		return parentSheet;
	}

	public CellView getRowCellViews()
	{
		return rowCellViews;
	}

	public int getRowId()
	{
		return rowId;
	}

	/**
	 * Receives all the print data; which part of it is used is up to the subclass.
	 */
	public abstract String getResultString(PrintInfo pi);

	public CellType getType()
	{
		return type;
	}

	public void setColumnCellView(CellView columnCellView)
	{
		this.columnCellView = columnCellView;
	}

	public void setColumnId(int columnId)
	{
		this.columnId = columnId;
	}

	public void setDsRowId(int dsRowId)
	{
		this.dsRowId = dsRowId;
	}

	public void setFormat(WritableCellFormat format)
	{
		this.format = format;
	}

	public void setMColumnId(int columnId)
	{
		mColumnId = columnId;
	}

	public void setMRowId(int rowId)
	{
		mRowId = rowId;
	}

	public void setOriginalContent(String originalContent)
	{
		this.originalContent = originalContent;
	}

	public void setParentPage(LogicalPage parentPage)
	{
		this.parentPage = parentPage;
	}

	public void setParentSheet(ExcelSheet parentSheet)
	{
		this.parentSheet = parentSheet;
	}

	public void setRowCellViews(CellView rowCellViews)
	{
		this.rowCellViews = rowCellViews;
	}

	public void setRowId(int rowId)
	{
		this.rowId = rowId;
	}

	public void setType(CellType type)
	{
		this.type = type;
	}
}
