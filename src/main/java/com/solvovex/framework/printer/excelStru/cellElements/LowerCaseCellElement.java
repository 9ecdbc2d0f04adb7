/*
 * Implements the lowerCase template function, returning the trimmed parameter in lower case under
 * the default locale, or null when there is no parameter.
 */
package com.solvovex.framework.printer.excelStru.cellElements;

import com.solvovex.framework.printer.data.PrintInfo;

public class LowerCaseCellElement extends FunctionCellElement{

	public LowerCaseCellElement() {
		operator = "lowerCase";
	}

	@Override
	public String getFunctionResult(PrintInfo pi) {
		String result = null;
		if(functionPara == null)
			return null;
		String para =functionPara.trim();
		result = String.valueOf(para.toLowerCase());
		return result;
	}

}
