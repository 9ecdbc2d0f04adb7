package com.solvovex.framework.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Values as text: numbers without exponent, booleans as true/false, values in a given pattern.
 */
public class DataFormat
{
	public static String formatInt(Integer value)
	{
		return value == null ? "" : value.toString();
	}

	public static String formatDouble(double value, int scale)
	{
		return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
	}

	public static String formatDouble(Double value, int scale)
	{
		return value == null ? "" : formatDouble(value.doubleValue(), scale);
	}

	public static String formatBoolean(Boolean value)
	{
		return value == null ? "" : value.toString();
	}

	/** A date in a date pattern, a number in a DecimalFormat pattern, anything else as text. */
	public static String formatValue(Object value, String pattern)
	{
		if (value == null)
		{
			return null;
		}
		if (pattern == null || pattern.length() == 0)
		{
			return value.toString();
		}
		if (value instanceof Date)
		{
			return new SimpleDateFormat(pattern).format((Date) value);
		}
		if (value instanceof Number)
		{
			return new DecimalFormat(pattern).format(value);
		}
		return value.toString();
	}
}
