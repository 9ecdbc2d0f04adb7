package com.solvovex.framework.util;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;

/**
 * Orders DataObjects by one or more columns ("a" or "a,b"), ascending: numbers by value, dates in
 * time, other values as text; null after any value.
 */
public class DataObjectComparator implements Comparator<DataObject>, Serializable
{
	private static final long serialVersionUID = 1L;

	private final String[] columns;

	public DataObjectComparator(String column)
	{
		this.columns = column.split(",");
	}

	public int compare(DataObject o1, DataObject o2)
	{
		for (String column : columns)
		{
			int result = compareValues(o1.get((Object) column.trim()), o2.get((Object) column.trim()));
			if (result != 0)
			{
				return result;
			}
		}
		return 0;
	}

	static int compareValues(Object v1, Object v2)
	{
		if (v1 == null || v2 == null)
		{
			return v1 == null ? (v2 == null ? 0 : 1) : -1;
		}
		if (v1 instanceof Number && v2 instanceof Number)
		{
			return new BigDecimal(v1.toString()).compareTo(new BigDecimal(v2.toString()));
		}
		if (v1 instanceof Date && v2 instanceof Date)
		{
			return ((Date) v1).compareTo((Date) v2);
		}
		return v1.toString().compareTo(v2.toString());
	}
}
