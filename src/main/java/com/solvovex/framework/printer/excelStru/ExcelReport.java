package com.solvovex.framework.printer.excelStru;

import java.util.ArrayList;

/**
 * Collects a report's data sets, variable and function names, and parse and assembly error
 * messages. Every list starts empty rather than null, and the file name starts as report.xls.
 */
public class ExcelReport
{
	private String fileName;

	private ArrayList<DataSetElement> dataSet = new ArrayList<DataSetElement>();

	private ArrayList<String> variableSet;

	private ArrayList<String> functionSet;

	private ArrayList<String> parseErrorSet;

	private ArrayList<String> asmErrorSet;

	public ExcelReport()
	{
		super();
		fileName = "report.xls";
		variableSet = new ArrayList<String>();
		functionSet = new ArrayList<String>();
		parseErrorSet = new ArrayList<String>();
		asmErrorSet = new ArrayList<String>();
	}

	/**
	 * @return Returns the asmErrorSet.
	 */
	public ArrayList<String> getAsmErrorSet()
	{
		// This and the other getters return the live lists, so callers' additions change the
		// report.
		return asmErrorSet;
	}

	/**
	 * @return Returns the dataSet.
	 */
	public ArrayList<DataSetElement> getDataSet()
	{
		return dataSet;
	}

	/**
	 * @return Returns the fileName.
	 */
	public String getFileName()
	{
		return fileName;
	}

	/**
	 * @return Returns the functionSet.
	 */
	public ArrayList<String> getFunctionSet()
	{
		return functionSet;
	}

	/**
	 * @return Returns the parseErrorSet.
	 */
	public ArrayList<String> getParseErrorSet()
	{
		return parseErrorSet;
	}

	/**
	 * @return Returns the variableSet.
	 */
	public ArrayList<String> getVariableSet()
	{
		return variableSet;
	}

	/**
	 * @param asmErrorSet
	 *            The asmErrorSet to set.
	 */
	public void setAsmErrorSet(ArrayList<String> asmErrorSet)
	{
		this.asmErrorSet = asmErrorSet;
	}

	/**
	 * @param dataSet
	 *            The dataSet to set.
	 */
	public void setDataSet(ArrayList<DataSetElement> dataSet)
	{
		this.dataSet = dataSet;
	}

	/**
	 * @param fileName
	 *            The fileName to set.
	 */
	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	/**
	 * @param functionSet
	 *            The functionSet to set.
	 */
	public void setFunctionSet(ArrayList<String> functionSet)
	{
		this.functionSet = functionSet;
	}

	/**
	 * @param parseErrorArr
	 *            The parseErrorArr to set.
	 */
	public void setParseErrorSet(ArrayList<String> parseErrorArr)
	{
		this.parseErrorSet = parseErrorArr;
	}

	/**
	 * @param variableSet
	 *            The variableSet to set.
	 */
	public void setVariableSet(ArrayList<String> variableSet)
	{
		this.variableSet = variableSet;
	}
}
