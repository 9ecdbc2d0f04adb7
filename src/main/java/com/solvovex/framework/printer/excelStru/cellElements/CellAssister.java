package com.solvovex.framework.printer.excelStru.cellElements;

import com.solvovex.framework.printer.excelStru.ExcelCell;

import jxl.CellType;
import jxl.biff.FormatRecord;
import jxl.format.Format;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;

/**
 * Holds the coordinates and template cell for writing one cell.
 */
public class CellAssister {
	private ExcelCell cell;
	private int columnid;
	private int rowid;
	public CellAssister(int columnid,int rowid,ExcelCell cell){
		this.columnid = columnid;
		this.rowid = rowid;
		this.cell = cell;
	}
	
	/**
	 * Flags on the format record override the cell's own type. Number is checked after date, so a
	 * format reporting both ends as NUMBER.
	 */
	private  CellType getCellType() {
		CellType type = cell.getType();
		WritableCellFormat cellformat = cell.getFormat();
		if (cellformat == null) {
			type = cell.getType();
		}
		else {
			Format format = cellformat.getFormat();
			if (format instanceof FormatRecord) {
				FormatRecord fr = (FormatRecord) format;
				if (fr.isDate()) {
					type = CellType.DATE;
				}
				if (fr.isNumber()) {
					type = CellType.NUMBER;
				}
			}
		}
		return type;
	}
	
	/**
	 * The jxl cell to write at (columnid, rowid): a number or a date when the cell's format says so
	 * and its text reads as one, else a label, in the cell's format.
	 */
	public WritableCell getCell(){
		String content = cell.getResultString(null);
		WritableCellFormat format = cell.getFormat();
		CellType type = getCellType();
		try {
			if (type == CellType.NUMBER && content != null && !content.trim().isEmpty()) {
				double number = Double.parseDouble(content.trim());
				return format == null ? new jxl.write.Number(columnid, rowid, number) : new jxl.write.Number(columnid, rowid, number, format);
			}
			if (type == CellType.DATE && content != null && !content.trim().isEmpty()) {
				java.util.Date date = com.solvovex.framework.util.DateUtil.stringToDate(content.trim());
				return format == null ? new jxl.write.DateTime(columnid, rowid, date) : new jxl.write.DateTime(columnid, rowid, date, format);
			}
		} catch (Exception e) {
			// not a number or date after all: written as text
		}
		return format == null ? new jxl.write.Label(columnid, rowid, content) : new jxl.write.Label(columnid, rowid, content, format);
	}
}
