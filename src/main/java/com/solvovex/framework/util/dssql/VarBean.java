package com.solvovex.framework.util.dssql;

/**
 * A variable of a DSSql statement: its value and type name.
 */
public class VarBean
{
	private String type;

	private Object value;

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public Object getValue()
	{
		return value;
	}

	public void setValue(Object value)
	{
		this.value = value;
	}
}
