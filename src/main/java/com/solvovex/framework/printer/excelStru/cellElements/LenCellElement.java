/*
 * Implements the len template function, returning the character count of the trimmed parameter, so
 * " abc " gives 3, or null when there is no parameter.
 */
package com.solvovex.framework.printer.excelStru.cellElements;

import com.solvovex.framework.printer.data.PrintInfo;

public class LenCellElement extends FunctionCellElement{

	public LenCellElement() {
		operator = "len";
	}

	@Override
	public String getFunctionResult(PrintInfo pi) {
		if(functionPara == null)
			return null;
		String para =functionPara.trim();
		return String.valueOf(para.length());
	}

}
