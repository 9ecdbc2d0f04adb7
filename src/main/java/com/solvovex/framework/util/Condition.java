package com.solvovex.framework.util;

import java.io.Serializable;

/**
 * One search condition on a DataStore column: column name, comparison operator, the value as
 * written and the value converted to the column's type.
 */
public class Condition implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String columnName;

	private String operator;

	private String value;

	private Object objValue;

	public String getColumnName()
	{
		return columnName;
	}

	public void setColumnName(String columnName)
	{
		this.columnName = columnName;
	}

	public String getOperator()
	{
		return operator;
	}

	public void setOperator(String operator)
	{
		this.operator = operator;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public Object getObjValue()
	{
		return objValue;
	}

	public void setObjValue(Object objValue)
	{
		this.objValue = objValue;
	}
}
