package com.solvovex.framework.dwPrint;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

/**
 * Fills a TXT print template. The template's lines are separated by "~n" (or line breaks);
 * "{name}" is replaced by the value put under that name. A line naming a column of a printed
 * DataStore is the detail line: it is repeated for each printed row with that row's values. A
 * line "~chpg" starts a new page and is dropped when page printing is off; "#BarCode" and
 * "#QRCode" lines are dropped when barcode printing is off. Placeholders left without a value
 * print empty.
 */
public class TxtPrintFactory
{
	private static final Pattern FIELD = Pattern.compile("\\{(\\w+)\\}");

	private final List<String> lines = new ArrayList<String>();

	private final Map<String, String> values = new LinkedHashMap<String, String>();

	private final Map<Integer, List<String>> details = new LinkedHashMap<Integer, List<String>>();

	public TxtPrintFactory(String format, boolean supportBarCodePrint, boolean supportPagePrint)
	{
		for (String line : format.split("~n|\\r?\\n"))
		{
			boolean barcode = line.contains("#BarCode") || line.contains("#QRCode");
			if (barcode && !supportBarCodePrint || line.contains("~chpg") && !supportPagePrint)
			{
				continue;
			}
			lines.add(line);
		}
	}

	public void putValue(String name, String value)
	{
		values.put(name.toLowerCase(), value);
	}

	/** Prints the rows from start (inclusive) to end (exclusive) on the detail line of their columns. */
	public void printDw(DataStore ds, int start, int end) throws AppException
	{
		String[] columns = ds.getColumnName();
		for (int i = 0; i < lines.size(); i++)
		{
			if (details.containsKey(i) || !namesAny(lines.get(i), columns))
			{
				continue;
			}
			List<String> rows = new ArrayList<String>();
			for (int r = start; r < end; r++)
			{
				rows.add(fill(lines.get(i), ds.getRow(r)));
			}
			details.put(i, rows);
			return;
		}
	}

	private static boolean namesAny(String line, String[] columns)
	{
		Matcher m = FIELD.matcher(line);
		while (m.find())
		{
			for (String column : columns)
			{
				if (column.equalsIgnoreCase(m.group(1)))
				{
					return true;
				}
			}
		}
		return false;
	}

	private String fill(String line, DataObject row) throws AppException
	{
		Matcher m = FIELD.matcher(line);
		StringBuffer sb = new StringBuffer();
		while (m.find())
		{
			String name = m.group(1).toLowerCase();
			String value = row != null && row.containsKey(name) ? row.getString(name) : values.get(name);
			m.appendReplacement(sb, Matcher.quoteReplacement(value == null ? "" : value));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/** The filled lines. */
	public String[] getResult() throws AppException
	{
		List<String> result = new ArrayList<String>();
		for (int i = 0; i < lines.size(); i++)
		{
			if (details.containsKey(i))
			{
				result.addAll(details.get(i));
			}
			else
			{
				result.add(fill(lines.get(i), null));
			}
		}
		return result.toArray(new String[0]);
	}
}
