package com.solvovex.apps.process.component.flowToken;

import static org.junit.Assert.assertEquals;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.apps.process.bean.TIBean;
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

	@Test
	public void endedProcessStartsTheProcessThatFollowsIt() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		String piid = ProcessDemo.startToApproval(web, uuid, null);
		String tid = ProcessDemo.tasks(piid).getString(0, "tid");
		String pi = "&piid=" + piid + "&__usersession_uuid=" + uuid;
		web.call("process.do?method=setFollowedProcess&pdid=DEMO&bljgid=ORG1&sqr=zhangsan&ts=7" + pi, null, "UTF-8");
		// it reaches the engine with the approval
		String task = "&tid=" + tid + "&eid=" + piid + pi;
		web.call("process.do?method=completeTask&FlowPath=btn_goNext&tpid=DEMO.1.SP&pdaid=DEMO.1" + task, null, "UTF-8");
		web.call("flowToken.do?method=getFlowToken" + task, null, "UTF-8");
		String next = new JSONObject(web.body).getString("tidToOpen");
		web.call("process.do?method=getCBProcessVars&piid=" + new TIBean(next).getPiid() + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertEquals("zhangsan", new JSONObject(web.body).getString("sqr"));
	}
}
