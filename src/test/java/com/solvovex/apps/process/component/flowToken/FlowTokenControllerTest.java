package com.solvovex.apps.process.component.flowToken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.apps.process.bean.PIBean;
import com.solvovex.apps.process.bean.TIBean;
import com.solvovex.framework.WebClient;

import java.util.Arrays;
import java.util.TreeSet;

import org.json.JSONArray;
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
		String next = new JSONObject(web.body).getString("tidToOpen"), followed = "&piid=" + new TIBean(next).getPiid() + "&__usersession_uuid=" + uuid;
		// it holds the follow's own variables only: not the request's method, nor the user's session key that its debug console would show
		web.call("process.do?method=getCBProcessVars" + followed, null, "UTF-8");
		assertEquals("zhangsan", new JSONObject(web.body).getString("sqr"));
		assertEquals(web.body, new TreeSet<String>(Arrays.asList("bljgid", "pdid", "piid", "sqr", "ts")), new TreeSet<String>(new JSONObject(web.body).keySet()));
		assertFalse(web.body, web.call("sefpivap.do?method=fwPageProcessVarJsp" + followed, null, "UTF-8").body.contains(uuid));
		// the approval's old link, opened again, makes no other: its script finds the user's task of the followed process, made at the end
		web.call("process.do?method=forwardDoTaskWithoutFrameEntrance&tid=" + tid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("call(\"process.do\", \"isHaveFollowedProcess\", { piid: piid }) == \"1\" && call(\"process.do\", \"checkPIIsRun\", { piid: piid }) != \"1\"")
				&& web.body.contains("call(\"worklist.do\", \"queryWorklist\", { _process__process_prepiid: piid })"));
		assertEquals("0", new JSONObject(web.call("process.do?method=checkTiIsActive&tid=" + tid + pi, null, "UTF-8").body).getString("isActive"));
		assertEquals("1", web.call("process.do?method=isHaveFollowedProcess" + pi, null, "UTF-8").body);
		assertEquals("0", web.call("process.do?method=checkPIIsRun" + pi, null, "UTF-8").body);
		JSONArray tasks = new JSONArray(web.call("worklist.do?method=queryWorklist&_process__process_prepiid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8").body);
		assertEquals(tasks.toString(), 1, tasks.length());
		assertEquals(next, tasks.getJSONObject(0).getString("tid"));
	}

	@Test
	public void followClearedBeforeTheFirstSubmissionDoesNotComeBack() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		String piid = ProcessDemo.start(web, uuid, "DEMO", "sqr=lisi&ts=3").getString("piid");
		String pi = "&piid=" + piid + "&__usersession_uuid=" + uuid;
		// the detail's 关注, then its 取消关注, before the application is first submitted
		web.call("process.do?method=setFollowedProcess&pdid=DEMO&bljgid=ORG1&sqr=zhangsan&ts=7" + pi, null, "UTF-8");
		web.call("process.do?method=clearFollowedProcess" + pi, null, "UTF-8");
		ProcessDemo.open(web, uuid, piid);
		JSONObject token = ProcessDemo.submit(web, web.body, "btn_goNext", null);
		// the detail still says 未关注流程, and the approval ends the business with no process following it
		assertEquals("0", web.call("process.do?method=isHaveFollowedProcess" + pi, null, "UTF-8").body.trim());
		ProcessDemo.enter(web, uuid, ProcessDemo.next(token, uuid));
		token = ProcessDemo.submit(web, web.body, "btn_goNext", "spjg=1");
		assertEquals(token.toString(), "业务已结束。", token.getString("msgText"));
	}
}
