package com.solvovex.framework.printer.assemble;

import com.solvovex.framework.printer.assemble.exception.PrinterAssembleException;
import com.solvovex.framework.printer.excelStru.ExcelSheet;

/**
 * Pairs a template name with the sheet read from that template. The constructor is private, so
 * instances come only from the static factory methods.
 */
public class PrintModel
{
	private String modelName = null;

	private ExcelSheet sheet = null;

	private PrintModel()
	{
		super();
	}

	public static PrintModel getPrintModelFromBytes(byte[] data)
	{
		// todo 实现
		return null;
	}
	
	/**
	 * The same code is both the model name and the argument ExcelSheet uses to read the default
	 * sheet. A read failure reaches the caller as PrinterAssembleException.
	 */
	public static PrintModel getPrintModelFromExcelFile(String modelCode)
			throws PrinterAssembleException
	{
		PrintModel model = new PrintModel();

		model.setModelName(modelCode);
		model.setSheet(ExcelSheet.readDefaultSheetFromFile(modelCode));

		return model;
	}

	/**
	 * @param modelCode
	 *            The modelCode to set.
	 */
	private void setModelName(String modelCode)
	{
		this.modelName = modelCode;
	}

	/**
	 * @param sheet
	 *            The sheet to set.
	 */
	private void setSheet(ExcelSheet sheet)
	{
		this.sheet = sheet;
	}

	/**
	 * @return Returns the modelName.
	 */
	public String getModelName()
	{
		return modelName;
	}

	/**
	 * @return Returns the sheet.
	 */
	public ExcelSheet getSheet()
	{
		return sheet;
	}
}
