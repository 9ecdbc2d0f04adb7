/*
 * Describes one data set bound into a report template: its name, a row id and a list of
 * DsNameColumn entries, each tying a template position (row and column id) plus a data set name to
 * a column name. The lookup methods resolve these names against a PrintInfo. All DataStore lookups
 * go through getDataStore(String, PrintInfo), which falls back to an empty DataStore, and the
 * callers report failure as -1, 0 or null instead of throwing.
 */
package com.solvovex.framework.printer.excelStru;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.printer.assemble.exception.PrinterAssembleException;
import com.solvovex.framework.printer.data.PrintInfo;
import com.solvovex.framework.util.DataStore;

import java.util.ArrayList;

public class DataSetElement
{

	private String dsName=null;

	private int rowId=-1;

	private ArrayList<DsNameColumn> columnlist=null;

	public DataSetElement()
	{
		this(null, -1, new ArrayList<DsNameColumn>());
	}

	public DataSetElement(String name, int iRowId, ArrayList<DsNameColumn> cList)
	{
		dsName = name;
		rowId = iRowId;
		columnlist = cList;
	}

	public String getColumnName(int pCellColId, int pCellRowId, String self)
	{
		String SAString = null;
		// Negative coordinates or an empty data set name give null straight away, as does finding
		// no match.
		if(pCellColId <0 ||pCellRowId < 0)return null;
		if(self==null || "".equals(self))return null;
		ArrayList<DsNameColumn> dsNameList = this.getColumnlist();
		// The first entry whose position and data set name all match wins. Example: an entry at
		// row 3, column 2 of data set "a" mapped to "NAME" makes getColumnName(2, 3, "a") return
		// "NAME"; the column id comes first.
		for(int i =0; i < dsNameList.size();i++)
		{
			DsNameColumn columnObj = dsNameList.get(i);
			int mRowId = columnObj.getMRowId();
			int mColId = columnObj.getMColumnId();
			String Name_Dataset = columnObj.getDsname();
			String Name_Columnname = columnObj.getDscolumn();
			if((pCellColId == mColId)&&(pCellRowId == mRowId)&&(self.equals(Name_Dataset)))
			{
				SAString = Name_Columnname;
				break;
			}	
		}
		return SAString;
	}

	public int getColumnPos(String column, String self, PrintInfo pi)
	{
		int pos = -1;
		if(pi == null)return pos;
		if(self == null || "".equals(self))return pos;
		if(column == null || "".equals(column))return pos;
		DataStore oDs = this.getDataStore(self, pi);
		String[] columnnames = null;
		try {
			columnnames = oDs.getColumnName();
			// The loop has no break, so when a name appears twice the later index wins; an
			// AppException from getColumnName also gives -1.
			for(int i=0; i< columnnames.length; i++)
			{
				if((column.equals(columnnames[i])))
				{
					pos = i;
				}
			}
			return pos;
		} catch (AppException e) {
			pos=-1;
		}
		return pos;
	}

	public ArrayList<DsNameColumn> getColumnlist()
	{
		return columnlist;
	}

	public int getColumns(String Name_Dataset, PrintInfo pi)
	{
		if(pi == null)return 0;
		if(Name_Dataset == null || "".equals(Name_Dataset))return 0;
		DataStore ds = this.getDataStore(Name_Dataset, pi);
		String[] columnnames;
		int columns = 0;
		try {
			// An AppException from getColumnName counts as zero columns.
			columnnames = ds.getColumnName();
			columns = columnnames.length;
		} catch (AppException e) {
			columns = 0;
		}
		return columns;
	}

	public DataStore getDataStore(PrintInfo pi)
	{
		return getDataStore(this.getDsName(), pi);
	}

	public String getDsName()
	{
		return dsName;
	}

	public int getRowId()
	{
		return rowId;
	}

	public void setColumnlist(ArrayList<DsNameColumn> columnlist)
	{
		this.columnlist = columnlist;
	}

	public void setDsName(String dsName)
	{
		this.dsName = dsName;
	}

	public void setRowId(int rowId)
	{
		this.rowId = rowId;
	}

	/**
	 * Appends to the current list, so the list must not be null; the no-argument constructor
	 * supplies an empty one.
	 */
	public void setColumnlist(DsNameColumn column)
	{
		columnlist.add(column);
	}

	public DataStore getDataStore(String dsName, PrintInfo pi) {
		DataStore ds = new DataStore();

		// A missing pi or name, or a name pi does not hold (pi throws PrinterAssembleException),
		// yields a new empty DataStore instead of null.
		if((pi == null) || (dsName == null) || "".equals(dsName))
			return ds;

		try
		{
			ds = pi.getDataStore(dsName);
			return ds;
		}
		catch (PrinterAssembleException e)
		{
			return ds;
		}
	}
}
