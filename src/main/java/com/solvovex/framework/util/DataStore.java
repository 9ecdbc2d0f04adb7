package com.solvovex.framework.util;

import com.solvovex.framework.exception.Alert;
import com.solvovex.framework.exception.AppException;

import java.math.BigDecimal;
import java.sql.Clob;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A table: a list of DataObject rows, with the type of each column (string, number, boolean, date
 * or null) when it came from a query.
 */
public class DataStore extends ArrayList<DataObject>
{
	private static final long serialVersionUID = 1L;

	/** One condition of find/findAll/filter: column, operator, value. */
	private static final Pattern CONDITION = Pattern.compile("\\s*(\\S+?)\\s*(==|!=|<>|>=|<=|=|>|<)\\s*(.*?)\\s*");

	private LinkedHashMap<String, String> typeMap;

	public DataStore()
	{
		super();
	}

	public DataStore(int initialCapacity)
	{
		super(initialCapacity);
	}

	public int rowCount()
	{
		return size();
	}

	public DataObject getRow(int row) throws AppException
	{
		checkRow(row);
		return get(row);
	}

	private void checkRow(int row) throws AppException
	{
		if (row < 0 || row >= size())
		{
			Alert.notExist("无效行号:" + row + ",当前DataStore共有" + size() + "行");
		}
	}

	/** Appends an empty row and returns its index. */
	public int addRow()
	{
		return addRow(new DataObject());
	}

	public int addRow(DataObject row)
	{
		add(row);
		return size() - 1;
	}

	/**
	 * Sets one value; a row index equal to rowCount() appends a new row.
	 */
	public void put(int row, String column, Object value) throws AppException
	{
		if (row == size())
		{
			addRow();
		}
		getRow(row).put(column, value);
	}

	public Object getObject(int row, String column) throws AppException
	{
		return getRow(row).getObject(column);
	}

	public String getString(int row, String column) throws AppException
	{
		return getRow(row).getString(column);
	}

	public int getInt(int row, String column) throws AppException
	{
		return getRow(row).getInt(column);
	}

	public double getDouble(int row, String column) throws AppException
	{
		return getRow(row).getDouble(column);
	}

	public boolean getBoolean(int row, String column) throws AppException
	{
		return getRow(row).getBoolean(column);
	}

	public Date getDate(int row, String column) throws AppException
	{
		return getRow(row).getDate(column);
	}

	public String getDateToString(int row, String column, String pattern) throws AppException
	{
		return getRow(row).getDateToString(column, pattern);
	}

	public Clob getClob(int row, String column) throws AppException
	{
		return getRow(row).getClob(column);
	}

	public String getBlob(int row, String column) throws AppException
	{
		return getRow(row).getBlob(column);
	}

	public boolean containsItem(int row, String column) throws AppException
	{
		return getRow(row).containsKey(column);
	}

	/**
	 * The column names: those of the type list, or else the keys of the first row.
	 */
	public String[] getColumnName() throws AppException
	{
		if (typeMap != null && !typeMap.isEmpty())
		{
			return typeMap.keySet().toArray(new String[0]);
		}
		if (isEmpty())
		{
			return new String[0];
		}
		return get(0).keySet().toArray(new String[0]);
	}

	/** The column's type from the type list; without one, the type of its value in the first row. */
	public String getColumnType(String column)
	{
		String type = typeMap == null ? null : typeMap.containsKey(column) ? typeMap.get(column) : typeMap.get(column.toLowerCase());
		if (type == null && !isEmpty())
		{
			Object value = get(0).get((Object) column);
			type = value instanceof String ? "string" : value instanceof Number ? "number" : value instanceof Date ? "date"
					: value instanceof Boolean ? "boolean" : null;
		}
		return type == null ? "null" : type;
	}

	/** Column name to type: the type list, or else the columns of the first row with their values' types. */
	public LinkedHashMap<String, String> getTypeMap()
	{
		if (typeMap != null || isEmpty())
		{
			return typeMap;
		}
		LinkedHashMap<String, String> types = new LinkedHashMap<String, String>();
		for (String column : get(0).keySet())
		{
			types.put(column, getColumnType(column));
		}
		return types;
	}

	/** The type list as text, "col:type,col:type". */
	public String getTypeList()
	{
		if (typeMap == null)
		{
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : typeMap.entrySet())
		{
			if (sb.length() > 0)
			{
				sb.append(',');
			}
			sb.append(e.getKey()).append(':').append(e.getValue());
		}
		return sb.toString();
	}

	public void setTypeList(LinkedHashMap<String, String> typeMap)
	{
		this.typeMap = typeMap;
	}

	/** Sets the type list from its text form "col:type,col:type". */
	public void setTypeList(String typeList)
	{
		if (typeList == null)
		{
			this.typeMap = null;
			return;
		}
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		for (String item : typeList.split(","))
		{
			int colon = item.indexOf(':');
			if (colon > 0)
			{
				map.put(item.substring(0, colon).trim(), item.substring(colon + 1).trim());
			}
		}
		this.typeMap = map;
	}

	/** Sorts ascending by the column(s), in place. */
	public DataStore sort(String column)
	{
		Collections.sort(this, new DataObjectComparator(column));
		return this;
	}

	/** Sorts descending by the column(s), in place. */
	public DataStore sortdesc(String column)
	{
		Collections.sort(this, Collections.reverseOrder(new DataObjectComparator(column)));
		return this;
	}

	/** Rows start (inclusive) to end (exclusive) in a new DataStore with the same types. */
	public DataStore subDataStore(int start, int end) throws AppException
	{
		if (start < 0 || end > size() || start > end)
		{
			Alert.notExist("无效行范围:" + start + "-" + end + ",当前DataStore共有" + size() + "行");
		}
		DataStore ds = new DataStore(end - start);
		ds.addAll(subList(start, end));
		ds.typeMap = typeMap;
		return ds;
	}

	/** Appends the rows of another DataStore, and returns this one. */
	public DataStore combineDatastore(DataStore other)
	{
		if (other != null)
		{
			addAll(other);
			if (typeMap == null)
			{
				typeMap = other.typeMap;
			}
		}
		return this;
	}

	/**
	 * The first row matching the expression ("col == value", conditions joined by "and"), or -1.
	 */
	public int find(String expression) throws AppException
	{
		String[][] conditions = parse(expression);
		for (int i = 0; i < size(); i++)
		{
			if (matches(get(i), conditions))
			{
				return i;
			}
		}
		return -1;
	}

	/** The rows matching the expression, in a new DataStore. */
	public DataStore findAll(String expression) throws AppException
	{
		String[][] conditions = parse(expression);
		DataStore ds = new DataStore();
		ds.typeMap = typeMap;
		for (DataObject row : this)
		{
			if (matches(row, conditions))
			{
				ds.addRow(row);
			}
		}
		return ds;
	}

	/** Keeps only the rows matching the expression, and returns this DataStore. */
	public DataStore filter(String expression) throws AppException
	{
		DataStore kept = findAll(expression);
		clear();
		addAll(kept);
		return this;
	}

	private static String[][] parse(String expression) throws AppException
	{
		if (expression == null || expression.trim().length() == 0)
		{
			Alert.FormatError("DataStore查找条件为空");
		}
		String[] parts = expression.trim().split("(?i)\\s+and\\s+");
		String[][] conditions = new String[parts.length][];
		for (int i = 0; i < parts.length; i++)
		{
			Matcher m = CONDITION.matcher(parts[i]);
			if (!m.matches())
			{
				Alert.FormatError("DataStore查找条件出错，正确的格式为<列名 比较符 值>:" + parts[i]);
			}
			String value = m.group(3);
			if (value.length() >= 2 && (value.startsWith("'") && value.endsWith("'") || value.startsWith("\"") && value.endsWith("\"")))
			{
				value = value.substring(1, value.length() - 1);
			}
			conditions[i] = new String[] { m.group(1), m.group(2), value };
		}
		return conditions;
	}

	private static boolean matches(DataObject row, String[][] conditions) throws AppException
	{
		for (String[] c : conditions)
		{
			Object actual = row.get(c[0]);
			int cmp;
			if (actual == null)
			{
				cmp = "null".equalsIgnoreCase(c[2]) || c[2].length() == 0 ? 0 : 1;
			}
			else if (actual instanceof Number)
			{
				try
				{
					cmp = new BigDecimal(actual.toString()).compareTo(new BigDecimal(c[2]));
				}
				catch (NumberFormatException e)
				{
					cmp = actual.toString().compareTo(c[2]);
				}
			}
			else if (actual instanceof Date)
			{
				cmp = ((Date) actual).compareTo(DateUtil.stringToDate(c[2]));
			}
			else
			{
				cmp = actual.toString().compareTo(c[2]);
			}
			String op = c[1];
			boolean ok = "==".equals(op) || "=".equals(op) ? cmp == 0 : "!=".equals(op) || "<>".equals(op) ? cmp != 0
					: ">=".equals(op) ? cmp >= 0 : "<=".equals(op) ? cmp <= 0 : ">".equals(op) ? cmp > 0 : cmp < 0;
			if (!ok)
			{
				return false;
			}
		}
		return true;
	}

	/** JSON array text of the rows. */
	public String toJSON()
	{
		StringBuilder sb = new StringBuilder();
		DataObject.appendJSON(sb, this);
		return sb.toString();
	}
}
