/*
 * Returns the absolute value of the trimmed function parameter as text, or null when there is no
 * parameter or it cannot be parsed, which is also recorded as an assembly error on the sheet.
 */
package com.solvovex.framework.printer.excelStru.cellElements;

import com.solvovex.framework.printer.data.PrintInfo;

public class AbsCellElement extends FunctionCellElement{

	public AbsCellElement() {
		operator = "abs";
	}

	@Override
	protected String getFunctionResult(PrintInfo pi) {
		if(functionPara == null)
			return null;
		String para =functionPara.trim();
		String result = null;
		int index = para.indexOf(".");
		try{
			
			// Example: "-2.5" has a dot at index 2 and gives "2.5", while "-3" has none and gives
			// "3".
			if (index > 0) {
				result = String.valueOf(Math.abs(new Double(para).doubleValue()));
			} else {
				result = String.valueOf(Math.abs(new Long(para).longValue()));
			}	
		}catch(Exception e){
			getParentCell().getParentSheet().addAsmErrIntoSet("装配问题:"+ this.getOperator() + "方法，参数[" +para + "]");
		}	
		return result;
	}
}
