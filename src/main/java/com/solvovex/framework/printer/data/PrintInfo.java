/*
 * Holds named print data for a report: tables as DataStore objects and scalar values as name/value
 * pairs, each kept in its own hash map and filled by the put methods. The getters throw
 * PrinterAssembleException for an unknown name rather than returning null. toXmlString writes the
 * whole content as one EtCell document, with the scalars in a single ALIASDATA block and each
 * table in its own ROWDATA block, which is the layout PrintInfoFactory reads back.
 */
package com.solvovex.framework.printer.data;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.printer.assemble.exception.PrinterAssembleException;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.XMLUtil;

import java.util.HashMap;

public class PrintInfo
{

	private HashMap allDS = null;

	private HashMap allSingleValue = null;

	protected PrintInfo()
	{
		super();
		allDS = new HashMap();
		allSingleValue = new HashMap();
	}

	public DataStore getDataStore(String name) throws PrinterAssembleException
	{
		if(!allDS.containsKey(name))
			throw new PrinterAssembleException("PrintInfo不存在名称为:" + name
					+ "的DataStore");

		return (DataStore) allDS.get(name);
	}

	public Object getSingleValue(String name) throws PrinterAssembleException
	{
		if(!allSingleValue.containsKey(name))
			throw new PrinterAssembleException("不存在名称为:" + name + "的Item!");
		Object obj = allSingleValue.get(name);

		// A stored null comes back as "", so an existing key never yields null; toXmlString relies
		// on this to write an empty element instead of the text "null".
		return obj == null ? "" : obj;
	}

	public void putDataStore(String name, DataStore ds)
			throws PrinterAssembleException
	{
		if(allDS == null)
			throw new PrinterAssembleException("PrintInfo初始化失败，不能执行putDataStore方法!");

		// Putting a name that is already present replaces the earlier table.
		allDS.put(name, ds);
	}

	public void putSingleValue(String name, Object obj)
			throws PrinterAssembleException
	{
		if(allSingleValue == null)
			throw new PrinterAssembleException(
					"PrintInfo初始化失败，不能执行putSingleValue方法!");

		allSingleValue.put(name, obj);
	}

	public String toXmlString() throws PrinterAssembleException, AppException
	{
		StringBuffer sb = new StringBuffer();

		sb.append("<?xml version=\"1.0\" encoding=\"GBK\" ?>");
		sb.append("<EtCell>");

		// 添加ALIASDATA段
		if(allSingleValue != null)
		{
			sb.append("<ALIASDATA>");
			// HashMap keys come back in hash order, so the element order in the output does not
			// follow insertion order.
			Object keys[] = allSingleValue.keySet().toArray();
			for (int i = 0; i < keys.length; i++)
			{
				String proName = keys[i].toString();

				// Key and column names are written as element names as they stand, so they must
				// already be valid XML names; only the values go through
				// XMLUtil.replaceSpecialChr.
				sb.append("<");
				sb.append(proName);
				sb.append(">");

				sb.append(XMLUtil.replaceSpecialChr(String.valueOf(getSingleValue(proName))));

				sb.append("</");
				sb.append(proName);
				sb.append(">");
			}
			sb.append("</ALIASDATA>");
		}

		if(allDS != null)
		{
			Object keys[] = allDS.keySet().toArray();
			for (int i = 0; i < keys.length; i++)
			{
				String name = keys[i].toString();

				DataStore ds = getDataStore(name);

				sb.append("<ROWDATA name=\"");
				sb.append(name);
				sb.append("\">");

				for (int j = 0; j < ds.rowCount(); j++)
				{
					sb.append("<ROW>");
					String[] columnName = ds.getColumnName();
					for (int k = 0; k < columnName.length; k++)
					{
						String s = columnName[k];

						sb.append("<");
						sb.append(s);
						sb.append(">");

						Object o = ds.getObject(j, s);
						// A null cell value gives an empty element, e.g. <X></X>.
						if(o != null)
							sb.append(XMLUtil.replaceSpecialChr(o.toString()));

						sb.append("</");
						sb.append(s);
						sb.append(">");
					}
					sb.append("</ROW>");
				}
				sb.append("</ROWDATA>");
			}
		}

		sb.append("</EtCell>");

		return sb.toString();
	}
}
