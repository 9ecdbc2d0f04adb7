/*
 * Formats dates with SimpleDateFormat, parses text by trying the fixed forms whose length matches
 * it, shifts dates with Calendar, and reads the database clock through a Sql query. A null date
 * formats to null and blank text parses to null. A bad pattern or text that fits no form raises
 * AppException with code -13.
 */
package com.solvovex.framework.util;

import com.solvovex.framework.exception.AppException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date formatting, parsing and arithmetic.
 */
public class DateUtil
{
	/** Text forms stringToDate(String) accepts, longest first. */
	private static final String[] PATTERNS = { "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
			"yyyy/MM/dd HH:mm:ss", "yyyyMMddHHmmss", "yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd", "yyyy-MM", "yyyyMM" };

	/** The date part, yyyy-MM-dd. */
	public static String FormatDate(Date date) throws AppException
	{
		return FormatDate(date, "yyyy-MM-dd");
	}

	public static String FormatDate(Date date, String pattern) throws AppException
	{
		if (date == null)
		{
			return null;
		}
		try
		{
			return new SimpleDateFormat(pattern).format(date);
		}
		catch (IllegalArgumentException e)
		{
			throw new AppException(-13, "日期格式[" + pattern + "]错误");
		}
	}

	/** Date and time as yyyyMMddHHmmss. */
	public static String dateTimeToString(Date date)
	{
		// The pattern is fixed and valid, so this form needs no AppException.
		return date == null ? null : new SimpleDateFormat("yyyyMMddHHmmss").format(date);
	}

	public static String dateToString(Date date, String pattern) throws AppException
	{
		return FormatDate(date, pattern);
	}

	public static Date stringToDate(String text) throws AppException
	{
		if (text == null || text.trim().length() == 0)
		{
			return null;
		}
		text = text.trim();
		for (String pattern : PATTERNS)
		{
			// Only forms as long as the text are tried. For example, a 10-character text tries
			// yyyy-MM-dd and then yyyy/MM/dd, and a 6-character text tries only yyyyMM.
			if (pattern.replace("'", "").length() == text.length())
			{
				SimpleDateFormat format = new SimpleDateFormat(pattern);
				// Strict parsing rejects out-of-range fields such as month 13 instead of rolling
				// them over, so a wrong form fails and the next form of the same length gets its
				// turn.
				format.setLenient(false);
				try
				{
					return format.parse(text);
				}
				catch (ParseException e)
				{
					// try the next form of the same length
				}
			}
		}
		throw new AppException(-13, "无法将[" + text + "]转换为日期");
	}

	public static Date stringToDate(String text, String pattern) throws AppException
	{
		if (text == null || text.trim().length() == 0)
		{
			return null;
		}
		try
		{
			// Unlike the single-argument form, this parse is lenient and takes any pattern; a bad
			// pattern also ends in the catch below.
			return new SimpleDateFormat(pattern).parse(text.trim());
		}
		catch (Exception e)
		{
			throw new AppException(-13, "无法按格式[" + pattern + "]将[" + text + "]转换为日期");
		}
	}

	public static Date addDay(Date date, int days)
	{
		return add(date, Calendar.DATE, days);
	}

	public static Date addMonth(Date date, int months)
	{
		return add(date, Calendar.MONTH, months);
	}

	private static Date add(Date date, int field, int amount)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar.add carries into the larger fields, so adding 40 days crosses month ends and a
		// negative amount goes backwards.
		calendar.add(field, amount);
		return calendar.getTime();
	}

	public static Date getCurrentDate()
	{
		return new Date();
	}

	public static String getCurrentDateToString(String pattern) throws AppException
	{
		return FormatDate(getCurrentDate(), pattern);
	}

	/** The database's current date (day only). */
	public static Date getDBDate() throws AppException
	{
		Date now = getDBTime();
		// Formatting to yyyyMMdd and parsing back drops the time of day, giving midnight of the
		// database's day in the JVM's default time zone.
		return stringToDate(FormatDate(now, "yyyyMMdd"), "yyyyMMdd");
	}

	/** The database's current date and time. */
	public static Date getDBTime() throws AppException
	{
		Sql sql = new Sql();
		sql.setSql("select sysdate dbtime from dual");
		// Sql lower-cases column labels, so the alias is read as "dbtime" from the single row of
		// this Oracle-style query.
		return sql.executeQuery().getDate(0, "dbtime");
	}

	public static int getCurrentYear()
	{
		return Calendar.getInstance().get(Calendar.YEAR);
	}
}
