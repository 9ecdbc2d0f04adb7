package com.solvovex.apps.process.util;

import static org.junit.Assert.assertEquals;

import com.solvovex.framework.WebAppServer;
import com.solvovex.framework.util.Sql;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class WorkdayUtilTest
{
	/** The first Friday from today, at 10:00. */
	private static Calendar friday()
	{
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 10);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		while (c.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY)
		{
			c.add(Calendar.DATE, 1);
		}
		return c;
	}

	private static Sql holiday(String statement) throws Exception
	{
		// the Monday after the second Friday is a holiday in the workday type table (read when the workdays are first asked for)
		Calendar monday = friday();
		monday.add(Calendar.DATE, 10);
		Sql sql = new Sql();
		sql.setSql(statement);
		sql.setString(1, new SimpleDateFormat("yyyy-MM-dd").format(monday.getTime()));
		return sql;
	}

	@BeforeClass
	public static void configureAHoliday() throws Exception
	{
		WebAppServer.url();
		holiday("insert into bpzone.workday_type (commonday, workdayflag) values (to_date(?, 'yyyy-mm-dd'), '0')").executeUpdate();
	}

	@AfterClass
	public static void removeTheHoliday() throws Exception
	{
		holiday("delete from bpzone.workday_type where commonday = to_date(?, 'yyyy-mm-dd')").executeUpdate();
	}

	@Test
	public void workdaysSkipTheWeekend() throws Exception
	{
		Calendar c = friday();
		Date friday = c.getTime();
		c.add(Calendar.DATE, 3);
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		assertEquals(f.format(c.getTime()), f.format(WorkdayUtil.addWorkday(friday, 1)));
		assertEquals(1f, WorkdayUtil.workdayBetween(c.getTime(), friday), 0.001f);
	}

	@Test
	public void aConfiguredHolidayAndTheWeekendHoldNoWorkingTime() throws Exception
	{
		// the second Friday as its work begins (data.sql's hours: 08:30)
		Calendar c = friday();
		c.add(Calendar.DATE, 7);
		c.set(Calendar.HOUR_OF_DAY, 8);
		c.set(Calendar.MINUTE, 30);
		Date friday = c.getTime();
		// the working day after it is the Tuesday
		c.add(Calendar.DATE, 4);
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		assertEquals(f.format(c.getTime()), f.format(WorkdayUtil.addWorkday(friday, 1)));
		// and up to Saturday there is the whole Friday
		c.add(Calendar.DATE, -3);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		assertEquals(1f, WorkdayUtil.workdayBetween(c.getTime(), friday), 0.001f);
	}
}
