/*
 * Implements the concat template function: the trimmed parameter is split on commas and its first
 * two parts are joined, while any failure is recorded on the sheet and null is returned.
 */
package com.solvovex.framework.printer.excelStru.cellElements;

import com.solvovex.framework.printer.data.PrintInfo;
import com.solvovex.framework.printer.parse.ParseTool;

import java.util.ArrayList;

public class ConcatCellElement extends FunctionCellElement{

	public ConcatCellElement() {
		operator = "concat";
	}

	@Override
	public String getFunctionResult(PrintInfo pi) {
		if(functionPara == null)
			return null;
		String para =functionPara.trim();
		String result = null;
		try{
			// Parts beyond the second are ignored, and fewer than two parts make get throw, which
			// is recorded as an assembly error.
			ArrayList list = ParseTool.getWordBySpilt(para, ",");
			result = list.get(0).toString()+list.get(1).toString();
		}catch(Exception e){
			getParentCell().getParentSheet().addAsmErrIntoSet("装配问题:"+ this.getOperator() + "方法，参数[" +para + "]");
		}
		return result;
	}

}
