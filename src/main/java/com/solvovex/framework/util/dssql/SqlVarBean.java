/*
 * Holds one SQL variable entry: a boolean flag, a parameter name, SQL variable text, a type string
 * and an untyped value. Each of the five fields has a plain getter and setter with no checks or
 * conversion.
 */
package com.solvovex.framework.util.dssql;

public class SqlVarBean {
	private boolean isvar;
	private String paraname;
	private String sqlvar;
	private String type;
	private Object value;

	public String getParaname() {
		return paraname;
	}

	public String getSqlvar() {
		return sqlvar;
	}

	public String getType() {
		return type;
	}

	public Object getValue() {
		return value;
	}

	public boolean isIsvar() {
		return isvar;
	}

	public void setIsvar(boolean isvar) {

		this.isvar = isvar;
	}

	public void setParaname(String paraname) {

		this.paraname = paraname;
	}

	public void setSqlvar(String sqlvar) {

		this.sqlvar = sqlvar;
	}

	public void setType(String type) {

		this.type = type;
	}

	public void setValue(Object obj) {

		this.value = obj;
	}

}
