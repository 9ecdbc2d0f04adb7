/*
 * Implements the int template function: it splits the trimmed parameter on dots and returns the
 * first part parsed as a long, so "12.9" gives "12" with no rounding and "007.5" gives "7".
 */
package com.solvovex.framework.printer.excelStru.cellElements;

import com.solvovex.framework.printer.data.PrintInfo;
import com.solvovex.framework.printer.parse.ParseTool;

import java.util.ArrayList;

public class IntCellElement extends FunctionCellElement{

	public IntCellElement() {
		operator = "int";
	}

	@Override
	public String getFunctionResult(PrintInfo pi) {
		if(functionPara == null)
			return null;
		String para =functionPara.trim();
		String result  = null;
		try{
			ArrayList al = ParseTool.getWordBySpilt(para, ".");
			result = String.valueOf(Long.parseLong(al.get(0).toString()));
		}catch(Exception e){
			// On failure it returns the call text, the operator followed by the value in
			// parentheses, instead of recording an error.
			result = this.getOperator() + "(" + this.getValue().toString()+")";
		}
		return result;
	}

}
