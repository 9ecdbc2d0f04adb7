/*
 * Fills a totalPage() cell with the sheet's total page count for the given print data.
 */
package com.solvovex.framework.printer.excelStru.cellElements;

import com.solvovex.framework.printer.data.PrintInfo;
import com.solvovex.framework.printer.excelStru.ExcelCell;

public class TotalPageCellElement extends FunctionCellElement {
	public TotalPageCellElement() {
		super();
		operator = "totalPage";
	}

	@Override
	public String getFunctionResult(PrintInfo rowSet) {
		String operatorPara = functionPara;
		if (operatorPara == null){
			return null;
		} else {
			operatorPara = operatorPara.trim();
		}
		ExcelCell parentCell = getParentCell();
		
		String operator = getOperator();
		int currColumn = parentCell.getMColumnId();
		int currRow = parentCell.getMRowId();
		StringBuffer sb = new StringBuffer();
		sb.append("在模板文件中，行：[").append(currRow).append("],列：[").append(
				currColumn).append("]");
		sb.append(operator).append("(").append(operatorPara).append(")");
		// && binds before ||, so an error is recorded when a non-empty parameter was given or
		// rowSet is null. The page count is still returned in both cases.
		if ((operatorPara != null) && !("".equals(operatorPara)) || rowSet==null){
			parentCell.getParentSheet().addAsmErrIntoSet("数据存在问题:" + sb.toString());
		}
			
		return String.valueOf(parentCell.getParentSheet().getTotalPages(rowSet));
	}
}
