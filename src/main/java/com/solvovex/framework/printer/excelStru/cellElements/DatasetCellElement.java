package com.solvovex.framework.printer.excelStru.cellElements;

import com.solvovex.framework.printer.data.PrintInfo;
import com.solvovex.framework.printer.excelStru.ExcelCell;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

/**
 * $D{dataset.field}: the field of the data-set record that the cell's row prints; a row past the
 * last record prints empty.
 */
public class DatasetCellElement extends CellElement
{
	public DatasetCellElement()
	{
		operator = "$D";
	}

	/** The data-set record index this element prints. */
	protected int recordIndex(ExcelCell cell)
	{
		return cell.getDsRowId();
	}

	@Override
	public String getResult(PrintInfo pi)
	{
		String name = FunctionCellElement.chainResult((CellElement) getValue(), pi);
		int dot = name.indexOf('.');
		ExcelCell cell = getParentCell();
		try
		{
			DataStore ds = pi.getDataStore(name.substring(0, dot));
			int row = recordIndex(cell);
			if (row < 0 || row >= ds.rowCount())
			{
				return "";
			}
			Object v = ds.getObject(row, name.substring(dot + 1));
			return v == null ? "" : v instanceof Date ? DateUtil.FormatDate((Date) v) : v instanceof BigDecimal ? ((BigDecimal) v)
					.toPlainString() : v.toString();
		}
		catch (Exception e)
		{
			cell.getParentSheet().addAsmErrIntoSet("数据存在问题:" + name + "--" + e.getMessage());
			return "";
		}
	}
}
