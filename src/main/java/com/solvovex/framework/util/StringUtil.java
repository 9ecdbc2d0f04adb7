package com.solvovex.framework.util;

import com.solvovex.framework.exception.AppException;

import java.io.Writer;
import java.sql.Clob;
import java.util.UUID;

/**
 * Text helpers: ids, numbers, lengths counting a Chinese character as two, Clob text.
 */
public class StringUtil
{
	public static String getUUID()
	{
		return UUID.randomUUID().toString().replace("-", "");
	}

	public static int stringToInt(String value) throws AppException
	{
		try
		{
			return Integer.parseInt(value.trim());
		}
		catch (Exception e)
		{
			throw new AppException(-13, "[" + value + "]不是整数");
		}
	}

	public static double stringToDouble(String value) throws AppException
	{
		try
		{
			return Double.parseDouble(value.trim());
		}
		catch (Exception e)
		{
			throw new AppException(-13, "[" + value + "]不是数字");
		}
	}

	/** Length with each character outside ASCII counted as two. */
	public static int chnStrLen(String value)
	{
		if (value == null)
		{
			return 0;
		}
		int len = 0;
		for (int i = 0; i < value.length(); i++)
		{
			len += value.charAt(i) > 127 ? 2 : 1;
		}
		return len;
	}

	/** The characters from begin up to end, positions counted as chnStrLen counts them. */
	public static String chnSubstring(String value, int begin, int end)
	{
		if (value == null)
		{
			return null;
		}
		StringBuilder sb = new StringBuilder();
		int pos = 0;
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			int w = c > 127 ? 2 : 1;
			if (pos >= begin && pos + w <= end)
			{
				sb.append(c);
			}
			pos += w;
		}
		return sb.toString();
	}

	public static String clob2string(Clob clob) throws AppException
	{
		if (clob == null)
		{
			return null;
		}
		try
		{
			// an empty Clob reads as an empty string, as Oracle's does (a SerialClob refuses position 1 of nothing)
			return clob.length() == 0 ? "" : clob.getSubString(1, (int) clob.length());
		}
		catch (Exception e)
		{
			throw new AppException(-102, "读取Clob出错:" + e.getMessage());
		}
	}

	/** Writes the text into the Clob from its start. */
	public static void writeString2Clob(Clob clob, String value) throws AppException
	{
		try
		{
			clob.truncate(0);
			Writer writer = clob.setCharacterStream(1);
			writer.write(value == null ? "" : value);
			writer.close();
		}
		catch (Exception e)
		{
			throw new AppException(-102, "写入Clob出错:" + e.getMessage());
		}
	}
}
