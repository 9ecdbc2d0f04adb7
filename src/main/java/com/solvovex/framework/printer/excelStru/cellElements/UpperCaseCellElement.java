/*
 * Puts the trimmed function parameter into upper case. A null parameter returns null.
 */
package com.solvovex.framework.printer.excelStru.cellElements;

import com.solvovex.framework.printer.data.PrintInfo;

public class UpperCaseCellElement extends FunctionCellElement {
	public UpperCaseCellElement() {
		super();
		operator = "upperCase";
	}

	@Override
	public String getFunctionResult(PrintInfo rowSet) {
		String operatorPara = functionPara;
		if (operatorPara == null) {
			return null;
		} else {
			operatorPara = operatorPara.trim();
			return operatorPara.toUpperCase();
		}
	}
}
