package com.solvovex.apps.process.component.flowToken;

import static org.junit.Assert.assertEquals;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.WebClient;

import org.json.JSONObject;
import org.junit.Test;

public class FlowTokenControllerTest
{
	@Test
	public void afterSubmittingTheUserIsLedToTheNextTask() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		JSONObject info = ProcessDemo.start(web, uuid, 1);
		String piid = info.getString("piid");
		String tid = info.getString("tid");
		String task = "&tid=" + tid + "&eid=" + piid + "&piid=" + piid + "&__usersession_uuid=" + uuid;
		web.call("process.do?method=completeTask&FlowPath=btn_goNext&tpid=DEMO.1.SQ&pdaid=DEMO.1" + task, null, "UTF-8");
		web.call("flowToken.do?method=getFlowToken" + task, null, "UTF-8");
		JSONObject token = new JSONObject(web.body);
		assertEquals(ProcessDemo.tasks(piid).getString(0, "tid"), token.getString("tidToOpen"));
	}
}
