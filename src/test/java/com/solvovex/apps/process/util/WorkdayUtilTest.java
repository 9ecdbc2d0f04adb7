package com.solvovex.apps.process.util;

import static org.junit.Assert.assertEquals;

import com.solvovex.framework.WebAppServer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class WorkdayUtilTest
{
	@Test
	public void workdaysSkipTheWeekend() throws Exception
	{
		WebAppServer.url();
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 10);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		while (c.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY)
		{
			c.add(Calendar.DATE, 1);
		}
		Date friday = c.getTime();
		c.add(Calendar.DATE, 3);
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		assertEquals(f.format(c.getTime()), f.format(WorkdayUtil.addWorkday(friday, 1)));
		assertEquals(1f, WorkdayUtil.workdayBetween(c.getTime(), friday), 0.001f);
	}
}
