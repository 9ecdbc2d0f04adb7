/*
 * Applies the same pattern to printing. One static PrintCustomInterface is set through an instance
 * setter, and each static method passes its call to it when present. With no implementation,
 * getCustomPrintFile returns the given file name unchanged, the config info and printer parameters
 * come back null, and saveModel does nothing.
 */
package com.solvovex.framework.custom;

import com.solvovex.framework.dwPrint.PrintConfigInfo;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

public class PrintCustomHandler {
	
	public static PrintCustomInterface printCustomInterface;

	public PrintCustomInterface getPrintCustomInterface() {
		return printCustomInterface;
	}

	public void setPrintCustomInterface(PrintCustomInterface printCustomInterface) {
		PrintCustomHandler.printCustomInterface = printCustomInterface;
	}
	
	/**
	 * With no implementation, billType is ignored and printFileName is returned exactly as passed
	 * in.
	 */
	public static String getCustomPrintFile(String billType, String printFileName) throws AppException{
		
		if(printCustomInterface == null){
			return printFileName;
		}
		
		return printCustomInterface.getCustomPrintFile(billType, printFileName);
		
	}
	
	
	public static PrintConfigInfo getPrintConfigInfo(String billType, String printFileName) throws Exception {
		if(printCustomInterface == null){
			return null;
		}
		return printCustomInterface.getPrintConfigInfo(billType, printFileName);
	}
	
	public static DataObject getPrinterPara(DataObject p) throws Exception {
		if(printCustomInterface == null){
			return null;
		}
		return printCustomInterface.getPrinterPara(p);
	}
	/**
	 * 模型保存回调
	 * @param inObj
	 * @throws AppException
	 */
	public static void saveModel(DataObject inObj)throws AppException{
		
		if(printCustomInterface != null){
			printCustomInterface.saveModel(inObj);
		}
		
	}
}
