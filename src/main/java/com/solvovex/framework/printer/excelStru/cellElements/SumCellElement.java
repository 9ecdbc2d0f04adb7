/*
 * Works out the value of a sum() cell formula. getFunctionResult reads six parameters: start
 * column, start row, end column, end row, a break-column flag and an ignore-page flag. If the
 * start row of the template body is a loop row, handleLoopRow adds up values from the row's data
 * store, limited to the current page unless pages are ignored. Otherwise handleNoLoopRow adds up
 * the rendered results of the other template cells. Each failure is written to the sheet with
 * addAsmErrIntoSet and gives an empty or null result instead of an exception.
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

public class SumCellElement extends FunctionCellElement {
	public SumCellElement() {
		super();
		operator = "sum";
	}

	/**
	 * Adds up data store values in the given columns over a range of records chosen from the page
	 * settings. tempTotal starts as NaN and changes only when a non-null value is added, so an
	 * empty range or all-null values returns NaN.
	 */
	private double handleLoopRow(int columnId_start, int rowId_start,
			int columnId_end, int rowId_end, boolean isBreakColumn,
			boolean ifIgnorePage, PrintInfo rowSet)
			throws PrinterAssembleException, AppException {
		ExcelCell parentCell = getParentCell();
		ExcelSheet parentSheet = parentCell.getParentSheet();
		DataSetElement dse = parentCell.getParentPage().getPageSettings()
				.getDataSetElementByRowid(rowId_start);
		String dsName = dse.getDsName();
		DataStore ds = dse.getDataStore(dsName,rowSet);
		double tempTotal = Double.NaN;
		int startIndex = 0;
		int endIndex = 0;
		int breakColumn = 1;

		// 1-同一行内跨列求和：只取当前单元格对应的数据行
		if (rowId_start == rowId_end && columnId_start != columnId_end) {
			startIndex = parentCell.getDsRowId();
			endIndex = startIndex + 1;
		} else {
			// 2-获取开始与结束的值
			int tempRowid = dse.getRowId();
			// A loop row with no loop size has nothing to add up, so the result is NaN.
			if (parentSheet.getLoopSizeFromRowid(tempRowid) <= 0) {
				return Double.NaN;
			}
			// 获取断列设置
			BreakColumn breakCol = parentCell.getParentPage().getPageSettings()
					.getBreakColumn(tempRowid);
			if (breakCol == null) {
				breakColumn = 1;
			} else {
				breakColumn = breakCol.getBreakColumns();
			}
			// pageBreak - true:分页
			boolean pageBreak = parentSheet.isPageBreak();
			int linesPerPage = parentSheet.getLinesPerPage();
			// 计算当前页起始记录序号
			int curPage = parentCell.getParentPage().getCurrentPage();
			// Index of the first record on this page. For example, page 3 with 20 lines per page
			// and 2 break columns gives (3-1)*20*2 = 80.
			int startRow = (curPage - 1) * linesPerPage * breakColumn;
			endIndex = ds.rowCount();
			int tempEndIndex = 0;
			// With ifIgnorePage set, startIndex stays 0 and endIndex stays rowCount, so the whole
			// data store is summed.
			if (!ifIgnorePage) {
				if (!isBreakColumn || breakCol == null) {
					if (pageBreak) {
						// With the same numbers, the page ends at 80 + 20*2 = 120, cut down to
						// rowCount if that is smaller.
						tempEndIndex = startRow + linesPerPage * breakColumn;
						if (tempEndIndex < endIndex) {
							endIndex = tempEndIndex;// 修改结束值
							startIndex = startRow;
						} else {
							startIndex = startRow;
						}
					} else {
						startIndex = startRow;
					}
				} else {
					// The start record is moved by ParseTool.getDivTop of how many columns this
					// cell lies past the break column's end column, taken with the break column
					// width.
					int diffColumns = getParentCell().getColumnId()
							- breakCol.getEndColumn();
					int breakColumnLen = breakCol.getBreakColumnLen();
					int diffRows = 0;
					if (diffColumns > 0) {
						diffRows = ParseTool.getDivTop(diffColumns, breakColumnLen);
					}
					startIndex = startRow + diffRows;
					if (!pageBreak) {
						endIndex = ParseTool.getDivTop(ds.rowCount(),breakColumn)
								* breakColumn + startIndex;
					} else {
						endIndex = startIndex + linesPerPage * breakColumn;
					}
				}
			}
		}
		// 3-开始处理数据：进行累加算法
		double total = 0.0;
		if (isBreakColumn) {
			// Reads every breakColumn-th record from startIndex. When breakCol was null,
			// breakColumn stays 1 and every record is read.
			int rowinc = breakColumn;
			// The rowCount bound stops the loop at the last record even when endIndex was computed
			// past it.
			while (startIndex < endIndex && startIndex < ds.rowCount()) {
				for (int ii = columnId_start; ii <= columnId_end; ii++) {
					String columnName = dse.getColumnName(ii, rowId_start,dsName);
					try {
						Object obj = ds.getObject(startIndex, columnName);
						if (obj != null) {
							tempTotal = Double.parseDouble(obj.toString())
									+ total;
							total = tempTotal;
						}
					} catch (AppException e) {
						throw new AppException();
					} catch (Exception ex) {
						throw new PrinterAssembleException(
								"数据集[" + dsName 
										+ "]中不存在第[" + startIndex + "]行的["
										+ columnName + "]列!");
					}
				}
				startIndex = startIndex + rowinc;
			}
		} else {
			while (startIndex < endIndex && startIndex < ds.rowCount()) {
				for (int ii = columnId_start; ii <= columnId_end; ii++) {
					String columnName = dse.getColumnName(ii, rowId_start,dsName);
					try {
						Object obj = ds.getObject(startIndex, columnName);
						if (obj != null) {
							tempTotal = Double.parseDouble(obj.toString())
									+ total;
							total = tempTotal;
						}
					} catch (AppException e) {
						throw new AppException();
					} catch (Exception ex) {
						throw new PrinterAssembleException(
								"数据集[" + dsName 
										+ "]中不存在第[" + startIndex + "]行的["
										+ columnName + "]列!");
					}
				}
				startIndex = startIndex + 1;
			}
		}
		return tempTotal;
	}

	/**
	 * Adds up the rendered result strings of the template cells in the range. Null cells are
	 * skipped. Any cell that cannot be resolved or parsed as a number ends the sum with a
	 * PrinterAssembleException.
	 */
	private double handleNoLoopRow(int columnId_start, int rowId_start,
			int columnId_end, int rowId_end, PrintInfo rowSet)
			throws PrinterAssembleException {
		ExcelCell parentCell = getParentCell();
		ExcelSheet parentSheet = parentCell.getParentSheet();
		ArrayList rows = parentSheet.getExcelBody();
		double tempTotal = Double.NaN;
		double total = 0.0;
		for (int ii = rowId_start; ii <= rowId_end; ii++) {
			ExcelRow aRow = (ExcelRow) rows.get(ii - 1);
			for (int jj = columnId_start; jj <= columnId_end; jj++) {
				ExcelCell ec = aRow.getCells().get(jj);
				if (ec != null) {
					try {
						String cellValue = ec.getResultString(rowSet);
						tempTotal = Double.parseDouble(cellValue) + total;
						total = tempTotal;
					} catch (Exception ex) {
						throw new PrinterAssembleException("处理普通行求和时出错！");
					}
				}
			}
		}
		return tempTotal;
	}

	@Override
	public String getFunctionResult(PrintInfo rowSet) {
		String retResult = "";
		// Builds a description of where the formula sits in the template, used in each error
		// message below.
		StringBuffer sb = new StringBuffer();
		String operatorPara = functionPara;
		if (operatorPara == null) {
			return null;
		} else {
			operatorPara = operatorPara.trim();
		}
		ExcelCell parentCell = getParentCell();
		ExcelSheet parentSheet = parentCell.getParentSheet();
		String operator = getOperator();
		CellElement value = (CellElement) getValue();
		int currColumn = parentCell.getMColumnId();
		int currRow = parentCell.getMRowId();
		sb.append("在模板文件中，行：[").append(currRow).append("],列：[").append(
				currColumn).append("]");
		sb.append(operator).append("(").append(value.getResult(rowSet)).append(
				")");
		try {
			String[] paras = ParseTool.getStr(operatorPara);
			int paraslength = paras.length;
			// Exactly six parameters are accepted.
			if (paraslength < 6 || 6 < paraslength) {// 表达式错误
				parentSheet.addAsmErrIntoSet("不合法的表达式:" + operatorPara + "--"
						+ sb.toString());
				return "";
			}
			// The parameters are 1-based, so values 2,3,4,3 become columns 1 to 3 of row 2.
			int columnId_start = Integer.valueOf(paras[0]).intValue() - 1;// 表达式中的列起始值
			int rowId_start = Integer.valueOf(paras[1]).intValue() - 1;// 表达式中的行起始值
			int columnId_end = Integer.valueOf(paras[2]).intValue() - 1;// 表达式中的列结束值
			int rowId_end = Integer.valueOf(paras[3]).intValue() - 1;// 表达式中的行结束值
			boolean isBreakColmun = Boolean.valueOf(paras[4]).booleanValue();
			boolean ifIgnorePage = Boolean.valueOf(paras[5]).booleanValue();

			// A reversed range is recorded and returns null, whereas the other errors return an
			// empty string.
			if (columnId_start > columnId_end || rowId_start > rowId_end) {
				parentSheet.addAsmErrIntoSet("不合法的表达式:" + operatorPara + "--"
						+ sb.toString());
				return null;
			}
			ArrayList list = parentSheet.getExcelBody();
			// Whether the start row loops decides which summing method is used.
			ExcelRow aRow = (ExcelRow) list.get(rowId_start - 1);
			boolean isLoop = aRow.isLoop();
			try {
				if (isLoop) {
					retResult = String.valueOf(handleLoopRow(columnId_start,
							rowId_start, columnId_end, rowId_end,
							isBreakColmun, ifIgnorePage, rowSet));
				} else {
					retResult = String.valueOf(handleNoLoopRow(columnId_start,
							rowId_start, columnId_end, rowId_end, rowSet));
				}
			} catch (PrinterAssembleException ex1) {
				parentSheet.addAsmErrIntoSet("不合法的表达式:" + operatorPara + "--"
						+ sb.toString());
				return "";
			} catch (AppException ex) {
				parentSheet.addAsmErrIntoSet("不合法的表达式:" + operatorPara + "--"
						+ sb.toString() + "在从数据集中取数据时出错！");
				return "";
			}
		} catch (ParseException ex2) {// operatorPara不合法
			parentSheet.addAsmErrIntoSet("不合法的表达式:" + operatorPara + "--"
					+ sb.toString());
			return "";
		}
		// String.valueOf(NaN) is "NaN", which parses back to NaN, so an empty or all-null sum is
		// shown as an empty cell.
		if (Double.isNaN(Double.valueOf(retResult).doubleValue())) {
			retResult = "";
		}
		return retResult;
	}
}
