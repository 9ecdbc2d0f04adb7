package com.solvovex.apps.process.component.flowToken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.apps.process.bean.PIBean;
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
		// a review of its own applicant (an earlier test may have left admin's running), opened by the main page's 办理 and submitted from its panel
		String piid = ProcessDemo.start(web, uuid, "REVIEW", "sqr=lisi&ts=3").getString("piid");
		ProcessDemo.open(web, uuid, piid);
		JSONObject token = ProcessDemo.submit(web, web.body, "btn_goNext", null);
		// the flow token leads on to the leave the review calls, then to its approval; approved, the business has ended
		for (String next : new String[] { "申请", "审批" })
		{
			ProcessDemo.enter(web, uuid, ProcessDemo.next(token, uuid));
			assertTrue(web.body, web.body.contains("<h3 id=\"tdlabel\">" + next + "</h3>"));
			token = ProcessDemo.submit(web, web.body, "btn_goNext", "spjg=1");
		}
		assertEquals(token.toString(), "业务已结束。", token.getString("msgText"));
		assertEquals("0", new PIBean(piid).getIsrun());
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
