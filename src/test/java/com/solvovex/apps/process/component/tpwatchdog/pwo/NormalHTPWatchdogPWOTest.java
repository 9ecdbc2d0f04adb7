package com.solvovex.apps.process.component.tpwatchdog.pwo;

import static org.junit.Assert.assertEquals;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.WebClient;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import org.junit.Test;

public class NormalHTPWatchdogPWOTest
{
	private static DataStore waitFor(Sql sql) throws Exception
	{
		DataStore ds = sql.executeQuery();
		for (int i = 0; i < 150 && ds.rowCount() == 0; i++)
		{
			Thread.sleep(1000);
			ds = sql.executeQuery();
		}
		return ds;
	}

	@Test
	public void watchdogPlannedWorkPassesAShortLeaveOn() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		// a leave started after the application's high-frequency task watchdog (data.sql) has run once
		Sql sql = new Sql();
		sql.setSql("select starttime from pwe.planed_work_run_info where pwiid = 'NormalHTPWatchdog'");
		waitFor(sql);
		String piid = ProcessDemo.startToApproval(web, uuid, 2, null);

		// its next runs pass it on (the trigger fires each minute, and runs once a whole minute has passed since the
		// last start, so that can take two triggers)
		sql.setSql("select end_time_ from activiti.act_hi_procinst where proc_inst_id_ = ? and end_time_ is not null");
		sql.setString(1, piid);
		assertEquals(1, waitFor(sql).rowCount());
	}
}
