/*
 * Adapts a DataStore to JasperReports' JRDataSource: next advances a row cursor and getFieldValue
 * reads the column named by the report field from the current row.
 */
package com.solvovex.framework.smartPrinter;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataStore;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

public class DataStoreLoader implements JRDataSource {
	private int iCurrentLine = -1;
	private DataStore iDsToPrint;

	public DataStoreLoader(DataStore vd) {
		iDsToPrint = vd;
		iCurrentLine = -1;
	}

	public Object getFieldValue(JRField jrfield) throws JRException {
		Object oValue = null;

		if (iDsToPrint == null)
			return null;

		if (iCurrentLine > (iDsToPrint.rowCount() - 1))
			return null;
		try {
			oValue = iDsToPrint.getObject(iCurrentLine, jrfield.getName());
		} catch (AppException appe) {
			throw new JRException("获取数据集中的变量"+jrfield.getName()+"】时，出现错误："+appe.getMessage());
		}
		return oValue;
	}

	public boolean next() throws JRException {
		boolean bContinue = false;

		if (iDsToPrint == null)
			return bContinue;

		if (iDsToPrint.rowCount() == 0)
			return bContinue;

		// The cursor starts at -1, so with 3 rows next yields 0, 1 and 2 as true, then 3 as false;
		// past the end getFieldValue returns null.
		bContinue = ((++iCurrentLine) < iDsToPrint.rowCount());

		return bContinue;
	}

	/**
	 * Drops the store instead of rewinding, so afterwards next returns false and rowCount returns
	 * 0.
	 */
	public void reset() {
		iDsToPrint = null;
		iCurrentLine = -1;
	}

	public int rowCount() {
		return iDsToPrint == null ? 0 : iDsToPrint.rowCount();
	}
}
