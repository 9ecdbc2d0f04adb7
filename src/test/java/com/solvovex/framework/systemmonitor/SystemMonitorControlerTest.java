package com.solvovex.framework.systemmonitor;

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
		web.call("dataView.do?method=tryToExecuteSqlWithIn300&__usersession_uuid=" + uuid, "trysqlstr="
				+ WebClient.enc("select csbh from sep.exceptioninfo"), "UTF-8");
		web.call("systemMonitor.do?method=viewClosedThreadDetail&SQL=0&__usersession_uuid=" + uuid, null, "UTF-8");
		web.call("systemMonitor.do?method=beginTraceNewThreadSQLByClient&trackthread=false&clientip=127.0.0.1", null, "UTF-8");
		Sql sql = new Sql();
		sql.setSql("select a.uuid, b.sqlpara, b.sqlnrows, b.sqlstring from sep.m_monitor_thread_info a, sep.m_monitor_sql_info b"
				+ " where a.uuid = b.uuid and a.threadlabel like ? order by b.sqlno");
		sql.setString(1, "%dataView.do?method=tryToExecuteSqlWithIn300");
		DataStore ds = sql.executeQuery();
		assertTrue(ds.toJSON(), ds.rowCount() >= 2 && ds.getBlob(ds.rowCount() - 1, "sqlstring").contains("sep.exceptioninfo"));
		web.call("systemMonitor.do?method=getClosedThreadInfoById&jxsbjxc=false&uuid=" + ds.getString(0, "uuid")
				+ "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("dataView.do?method=tryToExecuteSqlWithIn300"));
		// the monitor's views of closed threads and of their SQL
		web.call("systemMonitor.do?method=viewClosedThreadDetail&SQL=0&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>" + ds.getString(0, "uuid") + "</td><td>/sef/dataView.do?method=tryToExecuteSqlWithIn300</td>"));
		web.call("systemMonitor.do?method=viewclosedThreadSQLTarce&uuid=" + ds.getString(0, "uuid") + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("from sep.exceptioninfo") && web.body.contains("<th>runtime</th>") && web.body.contains("<th>interval</th>"));
		web.call("systemMonitor.do?method=fwdSQLinClosedTread&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>/sef/dataView.do?method=tryToExecuteSqlWithIn300</td>"));
		// a traced statement is rebuilt with its parameters in place
		sql.setString(1, "%viewCloseThreadInRes.jsp?method=refreshClosedThreadInfo");
		web.call("systemMonitor.do?method=viewclosedThreadSQLTarce&uuid=" + sql.executeQuery().getString(0, "uuid") + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("a.clientip like &#39;%&#39;") && web.body.contains("a.sqlnumber&gt;= &#39;0&#39;"));
	}

	@Test
	public void activeThreadsAreListed() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		web.call("systemMonitor.do?method=openSystemMonitor&__usersession_uuid=" + uuid, null, "UTF-8");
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
		web.call("systemMonitor.do?method=tryToExecuteSql&__usersession_uuid=" + uuid, "trysqlstr="
				+ WebClient.enc("select csbh, cast(10 as number) n from sep.syspara"), "UTF-8");
		assertTrue(web.body, web.body.contains("<td>FORMAL_RUN_DB</td><td>10</td>"));
		web.call("systemMonitor.do?method=openSysInfoPage&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>/sef</td>") && !web.body.contains("<td id=\"sessioncount\">0</td>"));
	}
}
