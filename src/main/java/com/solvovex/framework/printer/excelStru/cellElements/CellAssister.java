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
	
	public WritableCell getCell(){
		throw null;
	}
}
