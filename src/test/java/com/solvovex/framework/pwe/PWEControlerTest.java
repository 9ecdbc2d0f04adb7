package com.solvovex.framework.pwe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.framework.WebClient;
import com.solvovex.framework.pwe.core.PWO;
import com.solvovex.framework.pwe.core.PlanedWorkEngine;
import com.solvovex.framework.pwe.core.PlanedWorkReport;
import com.solvovex.framework.pwe.core.PweMapUtil;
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

	/** The application's planned work of the test: it finds the parameters it was given wrong for its business. */
	public static class ComplainPWO extends PWO
	{
		@Override
		public PlanedWorkReport execute(String paras) throws Exception
		{
			saveException("不能处理" + paras);
			return setReport(1, false);
		}
	}

	/** Registers a work of the application with one instance, run all day, and opens the work's page from mainFrame's console link. */
	private static void openWork(WebClient web, String pwdid, String pwiid, Class<? extends PWO> work) throws Exception
	{
		update("insert into pwe.planed_work_define (pwdid, pwdname, appinstanceid, availableflag, executeworkclass) values (?, ?, 'SEF', '1', ?)",
				pwdid, pwdid + "任务", work.getName());
		update("insert into pwe.planed_work_instance (pwiid, pwdid, pwiname, paras) values (?, ?, ?, ?)", pwiid, pwdid, pwiid + "实例", "A,B");
		update("insert into pwe.planed_work_trigger (pwdid, startclock, startminute, endclock, endminute, interval) values (?, 0, 0, 24, 0, 0)", pwdid);
		web.call(web.link("计划任务监控"), null, "UTF-8");
		web.call(web.link("启用的任务列表"), null, "UTF-8");
		web.call(web.link(pwdid), null, "UTF-8");
	}

	/** Loads the instance into the engine, as the start does, runs it at once from its page and waits for the run's end; returns its status. */
	private static String runNow(WebClient web, String pwiid) throws Exception
	{
		PweMapUtil.loadPWEMap();
		PlanedWorkEngine.getInstance().loadWork(PweMapUtil.get(pwiid));
		web.call(web.link("立即执行"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("已开始执行"));
		Sql sql = new Sql();
		sql.setSql("select status from pwe.planed_work_log where pwiid = ? and endtime is not null");
		sql.setString(1, pwiid);
		DataStore ds = sql.executeQuery();
		for (int i = 0; i < 100 && ds.rowCount() == 0; i++)
		{
			Thread.sleep(100);
			ds = sql.executeQuery();
		}
		assertEquals(1, ds.rowCount());
		return ds.getString(0, "status");
	}

	@Test
	public void workRunsOnDemandAndItsPagesRefresh() throws Exception
	{
		WebClient web = new WebClient();
		web.logon();
		openWork(web, "D1", "I1", EchoPWO.class);
		String work = web.page;
		web.call(web.link("I1"), null, "UTF-8");
		String instance = web.page;
		// the answer is read in the encoding it declares (GBK)
		String status = runNow(web, "I1");
		// each page shows the run again by its own address: once, or once a minute
		web.call(instance, null, "UTF-8");
		web.call(web.link("运行状态"), null, "UTF-8");
		web.call(web.link("每分钟刷新"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<meta http-equiv=\"refresh\" content=\"60\"/>") && web.body.contains("<td>" + status + "</td>"));
		web.call(instance, null, "UTF-8");
		web.call(web.link("运行历史"), null, "UTF-8");
		web.call(web.link("刷新"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("运行历史") && web.body.contains("<td>" + status + "</td>"));
		web.call(instance, null, "UTF-8");
		web.call(web.link("业务日志"), null, "UTF-8");
		web.call(web.link("刷新"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>处理了A,B</td>"));
		web.call(work, null, "UTF-8");
		web.call(web.link("刷新"), null, "UTF-8");
		assertTrue(web.body, web.body.contains(">I1</a></td><td>I1实例</td><td>A,B</td><td>" + status + "</td>"));
		web.call(work, null, "UTF-8");
		web.call(web.link("每分钟刷新"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("content=\"60\"") && web.body.contains(">I1</a></td><td>I1实例</td><td>" + status + "</td>"));
		// the pages' data leaves the session once shown
		web.call("sessionMonitor.do?method=openSessionMonitor", null, "UTF-8");
		assertTrue(web.body, web.body.contains("(CurrentUser)") && !web.body.contains("(DataObject)"));
	}

	@Test
	public void aPauseIsSetAndARunsErrorsAreDealtWith() throws Exception
	{
		WebClient web = new WebClient();
		String form = "pwe.do?pwdid=D2&__usersession_uuid=" + web.logon();
		openWork(web, "D2", "I2", ComplainPWO.class);
		String work = web.page;
		web.call(web.link("暂停设置"), null, "UTF-8");
		String pauseSet = web.page;
		// its answers, 1 where set, are said on the page
		assertTrue(web.body, web.body.contains("value=\"pause\"") && web.body.contains("value=\"cancelPause\"")
				&& web.body.contains("say(\"已设置暂停时间：自\" + f.pausebegintime.value") && web.body.contains("say(\"已取消暂停。\")"));
		web.call(form + "&method=pause&pauseendtime=&pausebegintime=" + WebClient.enc("2030-01-02 08:00"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("请输入暂停的开始时间和结束时间！"));
		assertEquals("1", web.call(form + "&method=pause&pausebegintime=2030-01-02+08%3A00&pauseendtime=2030-01-03+08%3A00", null, "UTF-8").body.trim());
		web.call(pauseSet, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>2030-01-02 08:00:00.0</td><td>2030-01-03 08:00:00.0</td>"));
		// a pause that ends before it begins is no pause: the run goes on and its error log tells of it
		web.call(form + "&method=pause&pausebegintime=2030-01-03+08%3A00&pauseendtime=2030-01-02+08%3A00", null, "UTF-8");
		web.call(work, null, "UTF-8");
		web.call(web.link("I2"), null, "UTF-8");
		String instance = web.page;
		runNow(web, "I2");
		web.call(instance, null, "UTF-8");
		web.call(web.link("异常日志"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>暂停时间设置错误</td>"));
		String errors = web.link("刷新");
		web.call(web.link("处理"), null, "UTF-8");
		web.call(errors, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<th>exceptioninfo</th>") && !web.body.contains("暂停时间设置错误"));
		web.call(instance, null, "UTF-8");
		web.call(web.link("业务异常"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>不能处理A,B</td>"));
		errors = web.link("刷新");
		web.call(web.link("处理"), null, "UTF-8");
		web.call(errors, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<th>exceptioninfo</th>") && !web.body.contains("不能处理A,B"));
		assertEquals("1", web.call(form + "&method=cancelPause&pausebegintime=&pauseendtime=", null, "UTF-8").body.trim());
		web.call(pauseSet, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>1</td><td></td><td></td></tr>"));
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
