/*
 * Implements the count template function, which reports how many values a cell range covers, using
 * the same six parameters and range rules as avg. Fixed rows are counted by the range's shape
 * alone, and loop rows count the data store rows in the page window times the number of columns.
 * Parse and assembly problems are recorded on the sheet and give 0, while a wrong parameter count
 * or an inverted range gives null.
 */
package com.solvovex.framework.printer.excelStru.cellElements;

import com.solvovex.framework.printer.assemble.exception.PrinterAssembleException;
import com.solvovex.framework.printer.data.PrintInfo;
import com.solvovex.framework.printer.excelStru.BreakColumn;
import com.solvovex.framework.printer.excelStru.DataSetElement;
import com.solvovex.framework.printer.excelStru.ExcelCell;
import com.solvovex.framework.printer.excelStru.ExcelSheet;
import com.solvovex.framework.printer.parse.ParseException;
import com.solvovex.framework.printer.parse.ParseTool;
import com.solvovex.framework.util.DataStore;

public class CountCellElement extends FunctionCellElement{
    public CountCellElement(){
			this.operator = "count";
		}

	@Override
	public String getFunctionResult(PrintInfo pi) {
		StringBuffer sb = new StringBuffer();
		if(functionPara == null)
			return null;
		String para =functionPara.trim();
		ExcelCell cell = getParentCell();
		ExcelSheet sheet = cell.getParentSheet();
		String operator = this.getOperator();
		CellElement value = (CellElement)this.getValue();
		int column = cell.getMColumnId();
		int row = cell.getMRowId();
		sb.append("在模板文件中，行：[").append(String.valueOf(row)).append("],列：[").append(String.valueOf(column)).append("]");
		sb.append(operator).append("(").append(value.getResult(pi)).append(")");
		int ii = 0;
		try{
			int i,coli,rowi,colj,rowj ;
			String paras[] = ParseTool.getStr(para);
			int size = paras.length;
			// Exactly six parameters are accepted; the two comparisons amount to size != 6.
			if(size < 6 || 6 < size){
				sheet.addAsmErrIntoSet("不合法的表达式:"+para + "--" + sb.toString());
				return null;
			}
			// The 1-based parameters become 0-based, so "2,3,2,7,false,false" gives column 1 and
			// rows 2..6.
			coli = Integer.valueOf(paras[0]).intValue() - 1;
			rowi = Integer.valueOf(paras[1]).intValue() - 1;
			colj = Integer.valueOf(paras[2]).intValue() - 1;
			rowj = Integer.valueOf(paras[3]).intValue() - 1;
			boolean byColumn = Boolean.valueOf(paras[4]).booleanValue();
			boolean fromStart = Boolean.valueOf(paras[5]).booleanValue();
			if(coli > colj || rowi > rowj){
				sheet.addAsmErrIntoSet("不合法的表达式:"+para + "--" + sb.toString());
				return null;
			}
			// The loop flag of the body row at index rowi-1 chooses between counting data rows and
			// counting template cells.
			boolean bLoopRow = sheet.getExcelBody().get(rowi-1).isLoop();
			try{
				i = bLoopRow?
					this.handleLoopRow(coli,rowi,colj,rowj,byColumn,fromStart,pi):
						this.handleNoLoopRow(coli,rowi,colj,rowj,pi);
			}catch(PrinterAssembleException e){
				e.printStackTrace();
				sheet.addAsmErrIntoSet("不合法的表达式:"+para + "--" + sb.toString());
				i = 0;
			}
			ii = i;
		}catch(ParseException e){
			sheet.addAsmErrIntoSet("不合法的表达式:"+para + "--" + sb.toString());
			ii = 0;
		}
		return Integer.toString(ii);
	}

	/**
	 * Counts template cells without reading them. A single row gives colj-coli+1 and a single
	 * column gives rowj-rowi+1, so columns 2..5 of one row count 4, while a block spanning several
	 * rows and columns gives 0.
	 */
	private int handleNoLoopRow(int coli, int rowi, int colj, int rowj,PrintInfo pi) throws PrinterAssembleException {
		int length = 0;
		if(rowi == rowj)
			length = colj - coli + 1;
		else if(coli == colj)
			length = rowj - rowi + 1;
		return length;
	}

	/**
	 * Uses the same start and end window as the loop path in avg, but only counts positions
	 * instead of reading store values.
	 */
	private int handleLoopRow(int coli, int rowi, int colj, int rowj,
			boolean byColumn, boolean fromStart,PrintInfo pi) throws PrinterAssembleException {
		ExcelCell cell = getParentCell();
		ExcelSheet sheet = cell.getParentSheet();
		DataSetElement dse = cell.getParentPage().getPageSettings().getDataSetElementByRowid(rowi);
		String dsName = dse.getDsName();
		DataStore ds = dse.getDataStore(dsName, pi);
		
		int step = 1;
		int row ,endPos;
		// A single-row range over several columns counts only the cell's current data row.
		if(rowi == rowj && coli != colj){
			row = cell.getDsRowId();
			endPos = row + 1;
		}else{
			int rowid = dse.getRowId();
			// When this data set has no loop rows, the count is 0.
			if(sheet.getLoopSizeFromRowid(rowid) <= 0){
				return 0;
			}else{
				BreakColumn bc = cell.getParentPage().getPageSettings().getBreakColumn(rowid);
				if(bc == null)
					step = 1;
				else
					step = bc.getBreakColumns();
				boolean pageBreak = sheet.isPageBreak();
				int linesPerPage = sheet.getLinesPerPage();
				int currentPage = cell.getParentPage().getCurrentPage();
				int addNum;
				// This is the page window start: page 2 with 30 lines per page and step 1 starts
				// at row 30, and with page breaks it ends at 60 or at the store's row count if
				// that is smaller.
				row = (currentPage - 1) * linesPerPage * step;
				endPos = ds.rowCount();
				if(fromStart){
					row = 0;
				}else if(byColumn && bc != null){
					int i = (this.getParentCell().getColumnId() - bc.getEndColumn());
					int len = bc.getBreakColumnLen();
					int block;
					if(i <= 0)
						block = 0;
					else
						block =ParseTool.getDivTop(i, len);
					row += block;
					if(pageBreak){
						endPos = row + linesPerPage * step ;
					}else{
						block = ParseTool.getDivTop(endPos, step);
						endPos = row + step * block;
					}
				}else if(pageBreak){
					addNum = row + linesPerPage * step;
					if(addNum < endPos)
						endPos = addNum;
				}
			}
		}
		int i=0;
		 // Each data row reached adds colj-coli+1, so 5 rows by 3 columns count 15, and reaching
		 // the store's end stops the loop.
		 while(row < endPos){
			 if(row >= ds.rowCount())
				 break;
			 int col = coli;
			 while(col <= colj){
				  i++;
				  col = col + 1;
			 }
			 // By column, step jumps to this group's next row, so fewer rows are counted.
			 if(byColumn)
				 row = row + step;
			 else
				 row ++;
		 }	
		return i;
	}

}
