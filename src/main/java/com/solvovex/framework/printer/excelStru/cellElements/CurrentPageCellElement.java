/*
 * Implements the currentPage template function, which takes no parameter and returns the parent
 * page's current page number as text.
 */
package com.solvovex.framework.printer.excelStru.cellElements;

import com.solvovex.framework.printer.data.PrintInfo;
import com.solvovex.framework.printer.excelStru.ExcelCell;

public class CurrentPageCellElement extends FunctionCellElement{

	public CurrentPageCellElement() {
		operator = "currentPage";
	}

	@Override
	public String getFunctionResult(PrintInfo pi) {
		// A null parameter gives null rather than the page number.
		if(functionPara == null)
			return null;
		String para =functionPara.trim();
		ExcelCell cell = getParentCell();
		String operator = this.getOperator();
		CellElement value = (CellElement)this.getValue();
		int column = cell.getMColumnId();
		int row = cell.getMRowId();
		StringBuffer sb = new StringBuffer();
		sb.append("在模板文件中，行：[").append(String.valueOf(row)).append("],列：[").append(String.valueOf(column)).append("]");
		sb.append(operator).append("(").append(value.getResult(pi)).append(")");
		// A non-empty parameter is recorded as an invalid expression, but the page number is still
		// returned.
		if(para != null && !"".equals(para))
			cell.getParentSheet().addAsmErrIntoSet("不合法的表达式:"+para + "--" + sb.toString());
		return String.valueOf(cell.getParentPage().getCurrentPage());
	}

}
