package com.solvovex.apps.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.framework.WebClient;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import org.json.JSONObject;
import org.junit.Test;

public class ProcessControllerTest
{
	@Test
	public void startedProcessGoesThroughItsTasks() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		JSONObject info = ProcessDemo.start(web, uuid, 3);
		String piid = info.getString("piid");
		String tid = info.getString("tid");
		assertEquals("请假申请", info.getString("windowtitle"));

		web.call("process.do?method=enterWorkflowPanel&tid=" + tid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("申请") && web.body.contains("btn_goNext"));
		web.call("process.do?method=completeTask&FlowPath=btn_goNext&tid=" + tid + "&eid=" + piid + "&piid=" + piid
				+ "&tpid=DEMO.1.SQ&pdaid=DEMO.1&__usersession_uuid=" + uuid, null, "UTF-8");
		assertEquals("1", web.body.trim());

		// the automatic registration runs and passes the process on to the approval
		web.call("process.do?method=doAUTAboutPI&piid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		DataStore tasks = ProcessDemo.tasks(piid);
		assertEquals("DEMO_SP", tasks.getString(0, "tkey"));
		Sql sql = new Sql();
		sql.setSql("select sqr, ts from bpzone.demo_leave where piid = ?");
		sql.setString(1, piid);
		assertEquals(3, sql.executeQuery().getInt(0, "ts"));
	}
}
