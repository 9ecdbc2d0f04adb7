package com.solvovex.framework.systemmonitor;

import static org.junit.Assert.assertTrue;

import com.solvovex.framework.WebClient;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import org.junit.Test;

public class SystemMonitorControlerTest
{
	@Test
	public void sqlOfATracedClientsRequestsIsKept() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		web.call("systemMonitor.do?method=beginTraceNewThreadSQLByClient&trackthread=true&clientip=127.0.0.1", null, "UTF-8");
		web.call("dataView.do?method=tryToExecuteSqlWithIn300&__usersession_uuid=" + uuid, "trysqlstr="
				+ WebClient.enc("select csbh from sep.exceptioninfo"), "UTF-8");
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
	}

	@Test
	public void activeThreadsAreListed() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		web.call("systemMonitor.do?method=refreshActiveThreadInfo&zxsbjxc=false&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.trim().matches("\\w{32}"));
	}
}
