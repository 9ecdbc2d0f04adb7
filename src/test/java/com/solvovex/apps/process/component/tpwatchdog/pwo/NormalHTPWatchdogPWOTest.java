package com.solvovex.apps.process.component.tpwatchdog.pwo;

import static org.junit.Assert.assertEquals;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.WebClient;
import com.solvovex.framework.pwe.core.PlanedWorkEngine;
import com.solvovex.framework.pwe.core.PweMapUtil;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import org.junit.Test;

public class NormalHTPWatchdogPWOTest
{
	private static void update(Sql sql, String text, String... paras) throws Exception
	{
		sql.setSql(text);
		for (int i = 0; i < paras.length; i++)
		{
			sql.setString(i + 1, paras[i]);
		}
		sql.executeUpdate();
	}

	@Test
	public void watchdogPlannedWorkPassesAShortLeaveOn() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		String piid = ProcessDemo.startToApproval(web, uuid, null);
		// the high-frequency task watchdog as planned work of the application
		Sql sql = new Sql();
		update(sql, "insert into pwe.planed_work_define (pwdid, pwdname, appinstanceid, availableflag, executeworkclass) values ('TPWH', ?, 'SEF', '1', ?)",
				"高频看护", NormalHTPWatchdogPWO.class.getName());
		update(sql, "insert into pwe.planed_work_instance (pwiid, pwdid, pwiname) values ('TPWH1', 'TPWH', ?)", "高频看护");
		update(sql, "insert into pwe.planed_work_trigger (pwdid, startclock, startminute, endclock, endminute, interval) values ('TPWH', 0, 0, 24, 0, 0)");
		PweMapUtil.loadPWEMap();
		PlanedWorkEngine.getInstance().loadWork(PweMapUtil.get("TPWH1"));

		web.call("pwe.do?method=dowork&pwiid=TPWH1&__usersession_uuid=" + uuid, null, "UTF-8");
		sql.setSql("select end_time_ from activiti.act_hi_procinst where proc_inst_id_ = ? and end_time_ is not null");
		sql.setString(1, piid);
		DataStore ended = sql.executeQuery();
		for (int i = 0; i < 100 && ended.rowCount() == 0; i++)
		{
			Thread.sleep(100);
			ended = sql.executeQuery();
		}
		assertEquals(1, ended.rowCount());
	}
}
