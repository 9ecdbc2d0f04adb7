package com.solvovex.framework.pwe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.framework.WebClient;
import com.solvovex.framework.pwe.core.PWO;
import com.solvovex.framework.pwe.core.PlanedWorkEngine;
import com.solvovex.framework.pwe.core.PlanedWorkReport;
import com.solvovex.framework.pwe.core.PweMapUtil;
import com.solvovex.framework.pwe.core.WorkBean;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import org.junit.Test;

public class PWEControlerTest
{
	/** The application's planned work of the test: it logs the parameters it was given. */
	public static class EchoPWO extends PWO
	{
		@Override
		public PlanedWorkReport execute(String paras) throws Exception
		{
			saveLog("处理了" + paras);
			return setReport(1, false);
		}
	}

	private static void update(String text, String... paras) throws Exception
	{
		Sql sql = new Sql();
		sql.setSql(text);
		for (int i = 0; i < paras.length; i++)
		{
			sql.setString(i + 1, paras[i]);
		}
		sql.executeUpdate();
	}

	@Test
	public void workRunsOnDemandAndItsHistoryIsShown() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		update("insert into pwe.planed_work_define (pwdid, pwdname, appinstanceid, availableflag, executeworkclass) values (?, ?, 'SEF', '1', ?)",
				"D1", "回显任务", EchoPWO.class.getName());
		update("insert into pwe.planed_work_instance (pwiid, pwdid, pwiname, paras) values (?, ?, ?, ?)", "I1", "D1", "回显实例", "A,B");
		update("insert into pwe.planed_work_trigger (pwdid, startclock, startminute, endclock, endminute, interval) values (?, 0, 0, 24, 0, 0)", "D1");
		PweMapUtil.loadPWEMap();
		WorkBean bean = PweMapUtil.get("I1");
		PlanedWorkEngine.getInstance().loadWork(bean);

		// the answer is read in the encoding it declares (GBK)
		web.call("pwe.do?method=dowork&pwiid=I1&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("已开始执行"));
		Sql sql = new Sql();
		sql.setSql("select status from pwe.planed_work_log where pwiid = 'I1' and endtime is not null");
		DataStore ds = sql.executeQuery();
		for (int i = 0; i < 100 && ds.rowCount() == 0; i++)
		{
			Thread.sleep(100);
			ds = sql.executeQuery();
		}
		assertEquals(1, ds.rowCount());
		web.call("pwe.do?method=fwdBusinessLogPage&pwiid=I1&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("处理了A,B"));
		web.call("pwe.do?method=fwdHistoryPage&pwiid=I1&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>" + ds.getString(0, "status") + "</td>"));
	}

	@Test
	public void processLayersPlannedWorkIsListedAndRunsFromTheStart() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		// the console's links carry the session key: its work list, a work's instances, an instance's pages
		web.call("pwe.do?method=openPweMonitor&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("\"pwe.do?method=fwPageEnableWorkListJsp&__usersession_uuid=" + uuid + "\""));
		web.call("pwe.do?method=fwPageEnableWorkListJsp&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>com.solvovex.apps.process.component.tpwatchdog.pwo.NormalHTPWatchdogPWO</td>")
				&& web.body.contains("<td>com.solvovex.apps.process.component.receivetask.pwo.ErrorReceivetaskPWO</td>")
				&& web.body.contains("\"pwe.do?method=fwPageEnableWorkJsp&pwdid=NormalHTPWatchdog&__usersession_uuid=" + uuid + "\""));
		web.call("pwe.do?method=fwPageEnableWorkJsp&pwdid=NormalHTPWatchdog&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("\"pwe.do?method=fwPagePwixx&pwiid=NormalHTPWatchdog&__usersession_uuid=" + uuid + "\""));
		web.call("pwe.do?method=fwPagePwixx&pwiid=NormalHTPWatchdog&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("\"pwe.do?method=fwdHistoryPage&pwiid=NormalHTPWatchdog&__usersession_uuid=" + uuid + "\""));
		// the scheduler runs it within a minute of the start
		String history = "pwe.do?method=fwdHistoryPage&pwiid=NormalHTPWatchdog&__usersession_uuid=" + uuid;
		web.call(history, null, "UTF-8");
		for (int i = 0; i < 90 && !web.body.contains("<td>"); i++)
		{
			Thread.sleep(1000);
			web.call(history, null, "UTF-8");
		}
		assertTrue(web.body, web.body.contains("运行历史") && web.body.contains("<td>"));
	}
}
