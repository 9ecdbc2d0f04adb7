/*
 * Drives the system monitor's HTTP endpoints through a logged-on WebClient and checks both the
 * pages it answers and the rows it writes into sep.m_monitor_thread_info and
 * sep.m_monitor_sql_info. Tracing is turned on for the local client IP, a request is made while it
 * is on, and tracing is turned off again. The recorded thread is then found by its label in the
 * database, and its uuid is reused to query the monitor's closed-thread views. One test also runs
 * a long request on a second thread, polls the active-thread list until it appears, then traces,
 * ends and deletes it.
 */
package com.solvovex.framework.systemmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.framework.WebClient;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class SystemMonitorControlerTest
{
	@Test
	public void sqlOfATracedClientsRequestsIsKept() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		web.call("systemMonitor.do?method=beginTraceNewThreadSQLByClient&trackthread=true&clientip=127.0.0.1", null, "UTF-8");
		web.call("systemMonitor.do?method=fwdThreadConfig&clientip=127.0.0.1&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<tr><th>trackthread</th><th>trackaso</th></tr>\n<tr><td>true</td><td>false</td></tr>"));
		// The statement is posted in the body, so the thread's recorded label ends with the path
		// and query string only, which is what the like pattern and the closed-thread view match.
		web.call("dataView.do?method=tryToExecuteSqlWithIn300&__usersession_uuid=" + uuid, "trysqlstr="
				+ WebClient.enc("select csbh from sep.exceptioninfo"), "UTF-8");
		web.call("systemMonitor.do?method=viewClosedThreadDetail&SQL=0&__usersession_uuid=" + uuid, null, "UTF-8");
		// Tracing stops here, so only the requests made above while it was on can have had their
		// SQL recorded from this client.
		web.call("systemMonitor.do?method=beginTraceNewThreadSQLByClient&trackthread=false&clientip=127.0.0.1", null, "UTF-8");
		Sql sql = new Sql();
		// The join on uuid gives one row per recorded statement of each matching thread, ordered
		// by sqlno. Row 0's uuid names a matching thread, and the last row must hold the queried
		// table.
		sql.setSql("select a.uuid, b.sqlpara, b.sqlnrows, b.sqlstring from sep.m_monitor_thread_info a, sep.m_monitor_sql_info b"
				+ " where a.uuid = b.uuid and a.threadlabel like ? order by b.sqlno");
		sql.setString(1, "%dataView.do?method=tryToExecuteSqlWithIn300");
		DataStore ds = sql.executeQuery();
		assertTrue(ds.toJSON(), ds.rowCount() >= 2 && ds.getBlob(ds.rowCount() - 1, "sqlstring").contains("sep.exceptioninfo"));
		// Passes jxsbjxc=false with the uuid from row 0; the answer must name the traced request's
		// URL.
		web.call("systemMonitor.do?method=getClosedThreadInfoById&jxsbjxc=false&uuid=" + ds.getString(0, "uuid")
				+ "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("dataView.do?method=tryToExecuteSqlWithIn300"));
		// the monitor's views of closed threads and of their SQL
		web.call("systemMonitor.do?method=viewClosedThreadDetail&SQL=0&__usersession_uuid=" + uuid, null, "UTF-8");
		// The closed-thread list shows the uuid next to the full request path, including the /sef
		// context path.
		assertTrue(web.body, web.body.contains("<td>" + ds.getString(0, "uuid") + "</td><td>/sef/dataView.do?method=tryToExecuteSqlWithIn300</td>"));
		// The per-thread SQL view must list the traced statement with runtime and interval
		// columns.
		web.call("systemMonitor.do?method=viewclosedThreadSQLTarce&uuid=" + ds.getString(0, "uuid") + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("from sep.exceptioninfo") && web.body.contains("<th>runtime</th>") && web.body.contains("<th>interval</th>"));
		web.call("systemMonitor.do?method=fwdSQLinClosedTread&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>/sef/dataView.do?method=tryToExecuteSqlWithIn300</td>"));
		// a traced statement is rebuilt with its parameters in place
		sql.setString(1, "%viewCloseThreadInRes.jsp?method=refreshClosedThreadInfo");
		// Reuses the prepared query with only its label pattern changed, so its uuid now names a
		// thread recorded for the closed-thread refresh page.
		web.call("systemMonitor.do?method=viewclosedThreadSQLTarce&uuid=" + sql.executeQuery().getString(0, "uuid") + "&__usersession_uuid=" + uuid, null, "UTF-8");
		// Each bound value is written into the statement text in quotes; the page escapes quotes
		// as &#39; and > as &gt;, so they are matched in that form.
		assertTrue(web.body, web.body.contains("a.clientip like &#39;%&#39;") && web.body.contains("a.sqlnumber&gt;= &#39;0&#39;"));
	}

	@Test
	public void activeThreadsAreListed() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		web.call("systemMonitor.do?method=openSystemMonitor&__usersession_uuid=" + uuid, null, "UTF-8");
		// The href is captured up to its closing quote, keeping whatever query string the page
		// wrote, and is then called as is.
		Matcher link = Pattern.compile("href=\"(systemMonitor.do\\?method=viewActiveThreadDetail[^\"]*)\"").matcher(web.body);
		assertTrue(web.body, link.find());
		web.call(link.group(1), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>/sef/jsp/systemmonitor/activethread/viewActiveThreadInRes.jsp?method=refreshActiveThreadInfo</td>"));
	}

	@Test
	public void sqlIsTriedAndTheSystemIsShown() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		// The cast column checks that a computed value is rendered next to a stored one, with
		// FORMAL_RUN_DB expected among the csbh values.
		web.call("systemMonitor.do?method=tryToExecuteSql&__usersession_uuid=" + uuid, "trysqlstr="
				+ WebClient.enc("select csbh, cast(10 as number) n from sep.syspara"), "UTF-8");
		assertTrue(web.body, web.body.contains("<td>FORMAL_RUN_DB</td><td>10</td>"));
		web.call("systemMonitor.do?method=openSysInfoPage&__usersession_uuid=" + uuid, null, "UTF-8");
		// The system page must show the /sef context path, and its session-count cell must not be
		// 0 while this client's logged-on session exists.
		assertTrue(web.body, web.body.contains("<td>/sef</td>") && !web.body.contains("<td id=\"sessioncount\">0</td>"));
	}

	@Test
	public void aRunningThreadIsTracedAndEnded() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		web.call(web.link("系统监控"), null, "UTF-8");
		// web.page holds the URL of the page last called, so the monitor page can be reopened
		// later to find its links again.
		String monitor = web.page;
		final String start = web.link("运行测试线程");
		// The run request does not return until the server's test thread finishes or is ended, so
		// it is sent from its own thread with its own WebClient. A failure there is rethrown as a
		// RuntimeException that ends only that thread.
		Thread run = new Thread(() -> {
			try
			{
				new WebClient().call(start, null, "UTF-8");
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		});
		run.start();
		// the test thread's ten thousand statements, seen among the active threads while it runs
		String threads = web.link("活动线程");
		// The group captures a 32-character thread uuid in the row whose path cell is the
		// startThread request; the lazy repeat skips any cells in between. The matcher starts on
		// an empty string and is reset onto each freshly fetched page.
		Matcher listed = Pattern.compile("<td>(\\w{32})</td>(<td>[^<]*</td>)*?<td>/sef/systemMonitor.do\\?method=startThread</td>").matcher("");
		// Polls until the row appears; if the run thread ends first, the loop stops with a failure
		// instead of spinning forever.
		while (!listed.reset(web.call(threads, null, "UTF-8").body).find())
		{
			assertTrue("the thread ended unseen", run.isAlive());
		}
		// its buttons' answers are said on the page, the thread's state first (getDetailInfoByThreadId, below): one no longer active so
		assertTrue(web.body, web.body.contains("value=\"trackSql\"") && web.body.contains("value=\"endThread\"")
				&& web.body.contains("不在活动线程中：已结束，或编号有误。"));
		// threadForm is reused for the active and closed views of the same thread, and thread
		// appends method= so each call only adds the action name.
		String threadForm = "systemMonitor.do?__usersession_uuid=" + uuid + "&uuid=" + listed.group(1), thread = threadForm + "&method=";
		web.call(thread + "trackSql", null, "UTF-8");
		// web.call returns the client, so .body is the detail JSON; trackSql sets istotracesql to
		// 1, and endTrackSql sets it back to 0 below.
		assertTrue(web.call(thread + "getDetailInfoByThreadId", null, "UTF-8").body, web.body.contains("\"istotracesql\":\"1\""));
		web.call(thread + "endTrackSql", null, "UTF-8");
		assertTrue(web.call(thread + "getDetailInfoByThreadId", null, "UTF-8").body, web.body.contains("\"istotracesql\":\"0\""));
		// Tracing is turned on again so the statements run until the end are recorded. The loop
		// below polls queryLastSqlDetail until the plain select appears, failing if the run thread
		// dies first.
		web.call(thread + "trackSql", null, "UTF-8");
		// its last statement, once it is past the failing third one
		while (!web.call(thread + "queryLastSqlDetail", null, "UTF-8").body.contains("<td>select 1 from dual</td>"))
		{
			assertTrue(web.body, run.isAlive());
		}
		// join waits for the blocked run request to return before the closed state is read, so
		// closeflag is checked only after the request has ended.
		web.call(thread + "endThread", null, "UTF-8");
		run.join();
		assertEquals("{\"closeflag\":1}", web.call(thread + "getDetailInfoByThreadId", null, "UTF-8").body.trim());
		// ended at its next statement, it is kept with the statements traced since
		web.call(monitor, null, "UTF-8");
		web.call(web.link("已关闭线程"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>" + listed.group(1) + "</td>") && web.body.contains("value=\"printSqlByDsToTxt\"")
				&& web.body.contains("：编号有误，或其记录已删除。"));
		String closed = threadForm + "&jxsbjxc=false&method=";
		web.call(closed + "getClosedThreadInfoById", null, "UTF-8");
		Matcher count = Pattern.compile("\"sqlnumber\":(\\d+)").matcher(web.body);
		// Ending the thread cut it short, so its recorded count must be below the 10000 statements
		// it would otherwise run.
		assertTrue(web.body, count.find() && Integer.parseInt(count.group(1)) < 10000);
		web.call(closed + "printSqlByDsToTxt", null, "UTF-8");
		// The printed text splits the statement over a line break, which may be CRLF or LF, so
		// both forms are accepted.
		assertTrue(web.body, web.body.contains("select 1\r\nfrom dual") || web.body.contains("select 1\nfrom dual"));
		web.call(closed + "delCurrentTreadTrace", null, "UTF-8");
		// After delCurrentTreadTrace, the closed thread's info is an empty JSON array.
		assertEquals("[]", web.call(closed + "getClosedThreadInfoById", null, "UTF-8").body.trim());
	}

	@Test
	public void tracesAreSetAndDeleted() throws Exception
	{
		WebClient web = new WebClient();
		web.logon();
		web.call(web.link("系统监控"), null, "UTF-8");
		String monitor = web.page;
		// this machine's SQL traced, answered on the page
		assertTrue(web.body, web.body.contains("onclick=\"return done(this.href, '已开始跟踪本机（127.0.0.1）新请求的SQL") && web.body.contains("<p id=\"msg\"></p>"));
		web.call(web.link("线程跟踪配置"), null, "UTF-8");
		String config = web.page;
		// Tracing ASO for this machine shows as false for trackthread and true for trackaso; the
		// stop link then clears both.
		web.call(web.link("跟踪本机请求的ASO"), null, "UTF-8");
		web.call(config, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<tr><td>false</td><td>true</td></tr>"));
		web.call(web.link("停止跟踪"), null, "UTF-8");
		web.call(config, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<tr><td>false</td><td>false</td></tr>"));
		// this machine's traced threads, deleted by its own link, by all threads' link and by the closed threads' link
		for (String[] delete : new String[][] { { "线程跟踪配置", "删除本机线程的SQL跟踪" }, { "线程跟踪配置", "删除所有线程的SQL跟踪" }, { "已关闭线程", "删除全部" } })
		{
			// Each pair names the page holding a delete link and the link itself. Each round
			// records a fresh traced request, checks that it is listed as closed, deletes it and
			// checks that it is gone.
			web.call(monitor, null, "UTF-8");
			// The monitor page reopened between starting and stopping the trace is itself a traced
			// request from this machine, which makes the openSystemMonitor row looked for next.
			web.call(web.link("跟踪本机请求的SQL"), null, "UTF-8");
			web.call(monitor, null, "UTF-8");
			web.call(web.link("停止跟踪"), null, "UTF-8");
			web.call(monitor, null, "UTF-8");
			web.call(web.link("已关闭线程"), null, "UTF-8");
			assertTrue(web.body, web.body.contains("<td>/sef/systemMonitor.do?method=openSystemMonitor</td>"));
			web.call(monitor, null, "UTF-8");
			web.call(web.link(delete[0]), null, "UTF-8");
			web.call(web.link(delete[1]), null, "UTF-8");
			web.call(monitor, null, "UTF-8");
			web.call(web.link("已关闭线程"), null, "UTF-8");
			assertTrue(delete[1] + web.body, !web.body.contains("<td>/sef/systemMonitor.do?method=openSystemMonitor</td>"));
		}
	}
}
