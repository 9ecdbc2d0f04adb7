/*
 * Hooks an application supplies for printing: the print file and configuration for a bill type and
 * file name, the printer parameters, and saving a print model.
 */
package com.solvovex.framework.custom;

import com.solvovex.framework.dwPrint.PrintConfigInfo;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

/**
 * An application's customisations of printing, set on PrintCustomHandler.
 */
public interface PrintCustomInterface
{
	String getCustomPrintFile(String billType, String printFileName) throws AppException;

	PrintConfigInfo getPrintConfigInfo(String billType, String printFileName) throws Exception;

	DataObject getPrinterPara(DataObject para) throws Exception;

	void saveModel(DataObject inObj) throws AppException;
}
