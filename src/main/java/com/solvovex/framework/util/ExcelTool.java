package com.solvovex.framework.util;

import com.solvovex.framework.exception.AppException;

import java.io.InputStream;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

/**
 * Reads Excel (xls) workbooks with jxl.
 */
public class ExcelTool
{
	public static Workbook getExcelFileByStream(InputStream in) throws AppException
	{
		try
		{
			return Workbook.getWorkbook(in);
		}
		catch (Exception e)
		{
			throw new AppException("读取Excel文件出错:" + e.getMessage());
		}
	}

	public static Sheet getSheet(Workbook workbook, int index) throws AppException
	{
		if (index < 0 || index >= workbook.getNumberOfSheets())
		{
			throw new AppException("Excel文件中不存在第" + (index + 1) + "个sheet");
		}
		return workbook.getSheet(index);
	}

	/**
	 * The sheet's rows from firstDataRow (below 0: the first row) as a DataStore: the cell in
	 * column firstColumn + i goes under the "name" of the template's i-th row. At most maxRows rows;
	 * rows with no text are left out.
	 */
	public static DataStore getDataStoreBySheet(Sheet sheet, int firstDataRow, int firstColumn, int maxRows, DataStore template)
			throws AppException
	{
		DataStore ds = new DataStore();
		for (int r = Math.max(firstDataRow, 0); r < sheet.getRows() && ds.rowCount() < maxRows; r++)
		{
			Cell[] cells = sheet.getRow(r);
			DataObject row = new DataObject();
			boolean hasText = false;
			for (int i = 0; i < template.rowCount(); i++)
			{
				int c = firstColumn + i;
				String text = c < cells.length ? cells[c].getContents().trim() : "";
				hasText |= text.length() > 0;
				row.put(template.getString(i, "name"), text);
			}
			if (hasText)
			{
				ds.addRow(row);
			}
		}
		return ds;
	}
}
