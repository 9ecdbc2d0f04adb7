/*
 * Implements the avg template function over a rectangular cell range given by six parameters from
 * ParseTool.getStr: start column, start row, end column, end row, a by-column flag and a
 * from-start flag. getFunctionResult parses and checks these parameters. For fixed rows it then
 * averages the rendered results of the template cells, and for loop rows it averages the values in
 * the bound data store. Errors are not thrown; they are recorded in the parent sheet's assembly
 * error set with a message naming the template row and column.
 */
package com.solvovex.framework.printer.excelStru.cellElements;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.printer.assemble.exception.PrinterAssembleException;
import com.solvovex.framework.printer.data.PrintInfo;
import com.solvovex.framework.printer.excelStru.BreakColumn;
import com.solvovex.framework.printer.excelStru.DataSetElement;
import com.solvovex.framework.printer.excelStru.ExcelCell;
import com.solvovex.framework.printer.excelStru.ExcelRow;
import com.solvovex.framework.printer.excelStru.ExcelSheet;
import com.solvovex.framework.printer.parse.ParseException;
import com.solvovex.framework.printer.parse.ParseTool;
import com.solvovex.framework.util.DataStore;

import java.util.ArrayList;

public class AvgCellElement extends FunctionCellElement {
    
    public AvgCellElement(){
			this.operator = "avg";
		}

	@Override
	public String getFunctionResult(PrintInfo pi) {
		String result = "";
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
		// sb holds the location and call text appended to every error message, and it evaluates
		// the value element once even when no error occurs.
		sb.append("在模板文件中，行：[").append(String.valueOf(row)).append("],列：[").append(String.valueOf(column)).append("]");
		sb.append(operator).append("(").append(value.getResult(pi)).append(")");
		double ddd = 0.0;
		try{
			String paras[] = ParseTool.getStr(para);
			int size = paras.length;
			if(size != 6){
				sheet.addAsmErrIntoSet("不合法的表达式:"+para + "--" + sb.toString());
				return "";
			}
			// Parameters are 1-based, and subtracting one makes them 0-based, so
			// "1,2,3,5,false,false" gives columns 0..2 and rows 1..4.
			int coli = Integer.valueOf(paras[0]).intValue() - 1;
			int rowi = Integer.valueOf(paras[1]).intValue() - 1;
			int colj = Integer.valueOf(paras[2]).intValue() - 1;
			int rowj = Integer.valueOf(paras[3]).intValue() - 1;
			// Boolean.valueOf gives true only for the word true in any letter case, so any other
			// text reads as false.
			boolean byColumn = Boolean.valueOf(paras[4]).booleanValue();
			boolean fromStart = Boolean.valueOf(paras[5]).booleanValue();
			if(coli > colj || rowi > rowj){
				sheet.addAsmErrIntoSet("不合法的表达式:"+para + "--" + sb.toString());
				return null;
			}
			// The loop flag of the body row at index rowi-1 picks between the data store path and
			// the fixed template path.
			boolean bLoopRow = sheet.getExcelBody().get(rowi-1).isLoop();
			try{
				if(bLoopRow){
					ddd = this.handleLoopRow(coli,rowi,colj,rowj,byColumn,fromStart,pi);
				}else
					ddd = this.handleNoLoopRow(coli,rowi,colj,rowj,pi);
			}catch(PrinterAssembleException e){
				sheet.addAsmErrIntoSet("不合法的表达式:"+para + "--" + sb.toString());
				return "";
			} catch (AppException e) {
				sheet.addAsmErrIntoSet("不合法的表达式:"+para + "--" + sb.toString()+"，在从数据集中取数据时出错！");
				return "";
			}
		}catch(ParseException e){
			sheet.addAsmErrIntoSet("不合法的表达式:"+para + "--" + sb.toString());
			return "";
		}
		// NaN marks an empty range, which falls through to the empty result string.
		if (!Double.isNaN(ddd)) {
			return String.valueOf(ddd);
		}
		return result;
	}

	/**
	 * Sums the parsed result strings of the cells at columns coli..colj in body rows at indexes
	 * rowi-1..rowj-1 and divides by the number of positions visited. Null or empty cells add
	 * nothing but are still counted, so a 2 by 2 range holding 4, 6 and two blanks averages to
	 * 2.5.
	 */
	private double handleNoLoopRow(int coli, int rowi, int colj, int rowj,PrintInfo pi) throws PrinterAssembleException {
		double ddd = 0.0;
		int i=1,j,row,col;
		ArrayList<ExcelRow> rows = getParentCell().getParentSheet().getExcelBody();
		ArrayList<ExcelCell> cells = null;
		ExcelCell cell = null;
		String eStr = null;
		try{
			row = rowi;	
			while(row <= rowj){
				cells = rows.get(row - 1).getCells();
				col = coli;
				while(col <= colj){
					cell = cells.get(col);
					if(cell != null){
						eStr = cell.getResultString(pi);
						if(eStr != null && !"".equals(eStr))
							ddd += Double.parseDouble(eStr);
					}
					col = col + 1;
					i++;
				}
				row = row + 1;
			}
		}catch(Exception e){
			throw new PrinterAssembleException("处理普通行求平均时出错！");
		}
		// i starts at 1, so i-1 is the number of positions visited.
		if(i == 1)
			return Double.NaN;
		else
			return ddd/(i-1);
	}

	/**
	 * Averages data store values for a loop row. The store comes from the data set element bound
	 * to row rowi, and getColumnName maps each template column to a store column.
	 */
	private double handleLoopRow(int coli, int rowi, int colj, int rowj,
			boolean byColumn, boolean fromStart,PrintInfo pi) throws PrinterAssembleException, AppException {
		ExcelCell cell = getParentCell();
		ExcelSheet sheet = cell.getParentSheet();
		DataSetElement dse = cell.getParentPage().getPageSettings().getDataSetElementByRowid(rowi);
		String dsName = dse.getDsName();
		DataStore ds = dse.getDataStore(dsName, pi);
		
		int step = 1;
		int row ,endPos;
		// A single row spanning several columns averages across the cell's current data row only,
		// from getDsRowId to one row past it.
		if(rowi == rowj && coli != colj){
			row = cell.getDsRowId();
			endPos = row + 1;
		}else{
			int rowid = dse.getRowId();
			// With no loop rows for this data set there is nothing to average.
			if(sheet.getLoopSizeFromRowid(rowid) <= 0){
				return Double.NaN;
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
				// This is the start row of the current page: with 20 lines per page and 2 break
				// columns, page 3 starts at data row (3-1)*20*2 = 80.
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
		int i=1;
		String dColName=null;
		double result = 0.0;
		 // The row index also stops at the store's row count, because endPos from the break column
		 // branch can run past it.
		 while(row < endPos){
			 if(row >= ds.rowCount())
				 break;
			 int col = coli;
			 while(col <= colj){
				 dColName = dse.getColumnName(col,rowi,dsName);
				 try{
					 // Null values are skipped but still counted, like blanks on the fixed path.
					 Object o = ds.getObject(row, dColName);
					 if(o != null){
						 result += Double.parseDouble(o.toString());
					 }
					 i++;
				 }catch(AppException e){
					 // Store errors are rethrown as AppException, so the caller reports a data set
					 // error rather than a bad expression.
					 throw new AppException();
				 } catch (Exception e) {
					 throw new PrinterAssembleException("数据集["+dsName+"]中不存在第["+row+"]行的["+dColName+"]列!");
				 }
				 col = col + 1;
			 }
			 // By column, each group reads every step-th data row; otherwise every row in the
			 // window is read.
			 if(byColumn)
				 row = row + step;
			 else
				 row ++;
		 }	
		 if(i == 1)
			 return Double.NaN;
		return result/(i-1);
	}

}
