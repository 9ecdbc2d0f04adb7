/*
 * Drives one background task from its database rows to its listings. It inserts a task row and its
 * lock row directly, triggers the task through processDetail.do's handleBT, and polls until the
 * row's flag is '2'. It then queries btlist.do under different conditions. The btid 7001 and the
 * process instance id tie the steps together, and piid is stored as eid as well. The list checks
 * only hold once the task has finished, so the polling must come first.
 */
package com.solvovex.apps.process.query.btlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.DemoBKO;
import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.WebClient;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.DateUtil;
import com.solvovex.framework.util.Sql;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class BTListControllerTest
{
	@Test
	public void backgroundTaskRunsOnDemandAndIsListed() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		String piid = ProcessDemo.start(web, uuid, 4).getString("piid");
		// the background task a process registered (as DoBTWSO does): the registration of its leave
		Sql sql = new Sql();
		sql.setSql("insert into bpzone.btlist (btid, poid, bkoclass, bkomethod, bkoappid, btlabel, piid, eid, btflag, isterminate, createtime) "
				+ "values (?, 'admin', ?, 'register', 'SEF', '登记请假', ?, ?, '0', '0', sysdate)");
		sql.setInt(1, 7001);
		// The task's bkoclass is DemoBKO and its bkomethod is 'register', the class and method
		// that handleBT is asked to run for this row.
		sql.setString(2, DemoBKO.class.getName());
		sql.setString(3, piid);
		sql.setString(4, piid);
		sql.executeUpdate();
		// The lock row shares btid 7001 with the task row, the same id the handleBT call below
		// names.
		sql.setSql("insert into bpzone.btlocker (btid) values (7001)");
		sql.executeUpdate();

		web.call("processDetail.do?method=handleBT&btid=7001&piid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		sql.setSql("select btflag, btreporttext from bpzone.btlist where btid = 7001 and btflag = '2'");
		DataStore ds = sql.executeQuery();
		// Waits up to 100 polls of 100 ms, about ten seconds, for the flag to reach '2' instead of
		// assuming the task is done when the call returns.
		for (int i = 0; i < 100 && ds.rowCount() == 0; i++)
		{
			Thread.sleep(100);
			ds = sql.executeQuery();
		}
		// The report text is read from row 0, so this assertion relies on the loop having found
		// the finished row.
		assertEquals("已登记", ds.getString(0, "btreporttext"));
		// mainFrame's background-task form lists it; without the finished ones it is left out
		web.call("btlist.do?method=queryBtlist&_bt_appid=SEF&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("\"btlabel\":\"登记请假\"") && web.body.contains("\"btflag\":\"执行完成\""));
		// The same query with _flag_includealldone=false must leave out the task, whose flag is
		// now finished.
		web.call("btlist.do?method=queryBtlist&_bt_appid=SEF&_flag_includealldone=false&__usersession_uuid=" + uuid, null, "UTF-8");
		assertFalse(web.body, web.body.contains("\"btlabel\":\"登记请假\""));
		// its creation time bounds the list (BTList.setCreatetimeMin): made today, it is listed from yesterday on, not from tomorrow
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		web.call("btlist.do?method=queryBtlist&_bt_appid=SEF&_bt_createtimemin=" + day.format(DateUtil.addDay(new Date(), -1)) + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("\"btlabel\":\"登记请假\""));
		web.call("btlist.do?method=queryBtlist&_bt_appid=SEF&_bt_createtimemin=" + day.format(DateUtil.addDay(new Date(), 1)) + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertFalse(web.body, web.body.contains("\"btlabel\":\"登记请假\""));
		// The condition page renders each request parameter as the call it makes, with quotes
		// HTML-escaped as &quot;.
		web.call("btlist.do?method=fwBTlistCondition&_bt_appid=SEF&_flag_includealldone=false&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>includeAlldone(&quot;false&quot;)</td>"));
		// the whole list opens its process's detail
		web.call("btlist.do?method=fwbtListRes&_bt_appid=SEF&__usersession_uuid=" + uuid, null, "UTF-8");
		// The link text is the task's label, a space, then the piid.
		assertTrue(web.body, web.body.contains("<a href=\"processDetail.do?method=enterViewProcess&piid=" + piid + "&__usersession_uuid=" + uuid + "\">登记请假 " + piid + "</a>"));
	}
}
