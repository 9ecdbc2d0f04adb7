package com.solvovex.apps.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.framework.WebClient;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import java.util.Arrays;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;

public class ProcessControllerTest
{
	@Test
	public void startedProcessGoesThroughItsTasks() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		// the main page starts a process by its id, naming no example
		assertTrue(web.body, web.body.contains("<form id=\"start\" action=\"process.do\"><input type=\"hidden\" name=\"method\" value=\"doNewProcess\"/>")
				&& web.body.contains("流程 <input name=\"pdid\"/> 办理机构 <input name=\"bljgid\"/>") && !web.body.contains("DEMO"));
		// its script first asks whether the user may start the process there: admin may in ORG1, not in ORG2; a mistyped one is not there
		assertTrue(web.body, web.body.contains("call(\"process.do\", \"checkDoProcessAuth\", { pdid: start.get(\"pdid\"), bljgid: start.get(\"bljgid\") })"));
		ProcessDemo.publish();
		String auth = "process.do?method=checkDoProcessAuth&__usersession_uuid=" + uuid + "&pdid=";
		assertEquals("true", web.call(auth + "DEMO&bljgid=ORG1", null, "UTF-8").body);
		assertEquals("false", web.call(auth + "DEMO&bljgid=ORG2", null, "UTF-8").body);
		assertTrue(web.body, web.call(auth + "DEMOX&bljgid=ORG1", null, "UTF-8").body.contains("<div id=\"message\">获取流程信息时出错：不存在pdid为[DEMOX]的流程定义信息。"));
		// a leave of three days for admin, with a remark in Chinese
		JSONObject info = ProcessDemo.start(web, uuid, "DEMO", "sqr=admin&ts=3&bz=" + WebClient.enc("回家探亲"));
		String piid = info.getString("piid");
		String tid = info.getString("tid");
		assertEquals("请假申请", info.getString("windowtitle"));

		// the work list opens the task's panel, whose button completes it as the panel's script sends it
		web.call("worklist.do?method=fwDispAllWorklistRes&__usersession_uuid=" + uuid, null, "UTF-8");
		Matcher link = Pattern.compile("<a href=\"(process.do\\?method=enterWorkflowPanel&tid=" + tid + "&[^\"]*)\">请假申请</a>").matcher(web.body);
		assertTrue(web.body, link.find());
		web.call(link.group(1), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<button name=\"FlowPath\" value=\"btn_goNext\" type=\"submit\">提交</button>")
				&& web.body.contains("审批结果 <input name=\"spjg\"/> 审批意见 <input name=\"spyj\"/>"));
		String form = "FlowPath=btn_goNext&" + ProcessDemo.form(web.body, "task");
		// its business page, in the panel's frame: the process's variables as a table, the start's own (not the request's method)
		Matcher business = Pattern.compile("<iframe id=\"business\" src=\"([^\"]*)\"").matcher(web.body);
		assertTrue(web.body, business.find());
		web.call(business.group(1), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<tr><th>sqr</th><td>\nadmin\n</td></tr>") && web.body.contains("<tr><th>bz</th><td>\n回家探亲\n</td></tr>")
				&& !web.body.contains("<th>method</th>") && !web.body.contains("{\""));
		// the opinion typed in the panel is saved before the task is completed
		web.call("process.do", form.replace("method=completeTask", "method=doSaveApproveLog") + "&spjg=1&spyj=" + WebClient.enc("同意，两天假"), "UTF-8");
		web.call("process.do", form, "UTF-8");
		assertEquals("1", web.body.trim());

		// then the automatic registration runs and passes the process on to the approval
		web.call("process.do", form.replace("method=completeTask", "method=doAUTAboutPI"), "UTF-8");
		DataStore tasks = ProcessDemo.tasks(piid);
		assertEquals("DEMO_SP", tasks.getString(0, "tkey"));
		Sql sql = new Sql();
		sql.setSql("select sqr, ts from bpzone.demo_leave where piid = ?");
		sql.setString(1, piid);
		assertEquals(3, sql.executeQuery().getInt(0, "ts"));
		web.call("processDetail.do?method=forwardTabApproveLog&piid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>1</td><td>同意，两天假</td>"));
	}

	@Test
	public void taskIsCommentedClosedAndGivenBackFromItsPanelAndItsCommentShownToTheNext() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		JSONObject info = ProcessDemo.start(web, uuid, 5);
		String tid = info.getString("tid");
		// the main page's 办理 opens the user's task of the process, through the entrance without frame
		web.call("mainFrame.jsp?__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<button name=\"method\" value=\"forwardDoTaskWithoutFrameEntrance\" formaction=\"process.do\">办理</button>"));
		ProcessDemo.open(web, uuid, info.getString("piid"));
		String panel = web.body;
		assertTrue(panel, panel.contains("<button>保存意见</button>") && panel.contains("<button id=\"unclaim\">退领</button> <button id=\"close\">关闭</button>"));
		web.call("process.do", ProcessDemo.form(panel, "comment") + "&comment=" + WebClient.enc("家中有事"), "UTF-8");

		// as the panel's script sends them: closing keeps the claim, 退领 gives the task back
		String task = ProcessDemo.form(panel, "task") + "&pretid=" + tid;
		assertEquals("1", new JSONObject(web.call("process.do", task.replace("completeTask", "closeUTPEvent"), "UTF-8").body).getString("closeutp_code"));
		assertEquals("保持签领，此任务仍由您负责办理。", new JSONObject(web.call("flowToken.do", task.replace("completeTask", "getFlowToken"), "UTF-8").body).getString("msgText"));
		assertEquals("true", web.call("process.do", task.replace("completeTask", "checkClaim"), "UTF-8").body.trim());
		web.call("process.do", task.replace("completeTask", "unclaimTask"), "UTF-8");
		assertEquals("您已退领任务，此任务可以由所有有权人办理。", new JSONObject(web.call("flowToken.do", task.replace("completeTask", "getFlowToken"), "UTF-8").body).getString("msgText"));
		// the panel, still open, no longer submits and, closed, says the task is still among the user's work
		assertEquals("任务(" + tid + ")已被别人签领。", ProcessDemo.submit(web, panel, "btn_goNext", null).getString("showmsg"));
		assertEquals("2", new JSONObject(web.call("process.do", task.replace("completeTask", "closeUTPEvent"), "UTF-8").body).getString("closeutp_code"));
		assertEquals("2", new JSONObject(web.call("process.do", task.replace("completeTask", "getWorklistAboutEid"), "UTF-8").body).getString("gettask_code"));

		// opened again, it is submitted; the panel goes on to the approval, which shows the applicant's comment
		ProcessDemo.open(web, uuid, info.getString("piid"));
		JSONObject token = ProcessDemo.submit(web, web.body, "btn_goNext", null);
		ProcessDemo.enter(web, uuid, ProcessDemo.next(token, uuid));
		web.call(web.link("退回意见"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td id=\"tname\">申请</td>") && web.body.contains("家中有事"));
	}

	@Test
	public void automaticTasksPanelShowsItsAdditionalAttributes() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		// a leave of no days: the registration refuses it, and its automatic task waits for the user
		String piid = ProcessDemo.start(web, uuid, 0).getString("piid");
		ProcessDemo.open(web, uuid, piid);
		ProcessDemo.submit(web, web.body, "btn_goNext", null);
		ProcessDemo.open(web, uuid, piid);
		assertTrue(web.body, web.body.contains("<h3 id=\"tdlabel\">登记</h3>")
				&& web.body.contains("<form id=\"attribute\">附加属性 <input name=\"attributeName\"/> <button>查看</button></form>"));
		// as the panel's script asks: the class and the method it runs; a name of another case is none of its attributes
		String attribute = "method=getAdditiveAttributeValue&" + ProcessDemo.form(web.body, "task").replace("method=completeTask&", "") + "&attributeName=";
		assertEquals("com.solvovex.apps.process.DemoBKO", web.call("process.do", attribute + "executeclass", "UTF-8").body);
		assertEquals("register", web.call("process.do", attribute + "executemethod", "UTF-8").body);
		assertEquals("", web.call("process.do", attribute + "executeClass", "UTF-8").body);
	}

	@Test
	public void workedTasksEntranceOpensTheUsersNextTaskOfTheProcess() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		JSONObject info = ProcessDemo.start(web, uuid, 3);
		String piid = info.getString("piid"), user = "&__usersession_uuid=" + uuid;
		// the application, from its row on the detail's summary, is submitted
		web.call("processDetail.do?method=forwardTabBussinessSummary&piid=" + piid + user, null, "UTF-8");
		String application = web.link("申请");
		ProcessDemo.enter(web, uuid, application);
		String approval = ProcessDemo.next(ProcessDemo.submit(web, web.body, "btn_goNext", null), uuid);
		// its entrance, opened again, finds it worked and, as its script does, asks for the user's next task (the approval)
		web.call(application, null, "UTF-8");
		String task = "&piid=" + piid + "&eid=" + piid + "&pretid=" + info.getString("tid") + user;
		assertEquals("0", new JSONObject(web.call("process.do", "method=checkTiIsActive&tid=" + info.getString("tid") + user, "UTF-8").body).getString("isActive"));
		JSONObject next = new JSONObject(web.call("process.do", "method=getOneTaskAboutPiForMe" + task, "UTF-8").body);
		assertEquals("1", next.getString("gettask_code"));
		assertEquals(ProcessDemo.tasks(piid).getString(0, "tid"), new JSONObject(next.getString("gettask_info")).getString("tid"));
		// approved, the process ends; the approval's entrance (without frame) then has no task to open
		ProcessDemo.enter(web, uuid, approval);
		assertEquals("业务已结束。", ProcessDemo.submit(web, web.body, "btn_goNext", "spjg=1").getString("msgText"));
		web.call(approval, null, "UTF-8");
		assertEquals("4", new JSONObject(web.call("worklistAboutEid.do", "method=getWorklistAboutEidForMe" + task, "UTF-8").body).getString("gettask_code"));
	}

	@Test
	public void approvalsPanelShowsTheExceptionOfItsWatchdog() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		// a leave of a day and a half: the approval's watchdog counts whole days only
		String piid = ProcessDemo.start(web, uuid, "DEMO", "sqr=admin&ts=1.5").getString("piid");
		ProcessDemo.open(web, uuid, piid);
		String approval = ProcessDemo.next(ProcessDemo.submit(web, web.body, "btn_goNext", null), uuid);
		// the detail's waiting task page runs the watchdog, which fails; the approval's panel then links its exception
		web.call("processDetail.do?method=enterViewProcess&piid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		web.call(web.link("等待任务"), null, "UTF-8");
		web.call("processDetail.do", "method=handleMainWaitingTask&piid=" + piid + "&__usersession_uuid=" + uuid, "UTF-8");
		ProcessDemo.enter(web, uuid, approval);
		web.call(web.link("监控异常"), null, "UTF-8");
		// its text as the BPO gives it for showing, not the CLOB it is read from
		assertTrue(web.body, web.body.contains("java.lang.NumberFormatException: For input string: &quot;1.5&quot;")
				&& web.body.contains("<th>error_txt_str</th>") && !web.body.contains("Clob"));
	}

	@Test
	public void versionIsChosenAndStartedForTheUser() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		ProcessDemo.publish();
		// mainFrame's start form opens the versions of the process for oneself, with the start's parameters, as its script sends them
		assertTrue(web.body, web.body.contains("<button value=\"fwSelectPDARESForMe\">为自己发起</button>"));
		String jpara = WebClient.enc("{\"bljgid\":\"ORG1\",\"sqr\":\"admin\",\"ts\":\"3\"}");
		web.call("process.do?method=fwSelectPDARESForMe&pdid=DEMO&bljgid=ORG1&jpara=" + jpara + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<button class=\"start\" name=\"doNewProcessForMe\" value=\"DEMO.1\">发起</button>"));
		// its version starts the process, and the user goes on to the new task's panel
		web.call("process.do?method=doNewProcessForMe&bljgid=ORG1&sqr=admin&ts=3&pdaid=DEMO.1&__usersession_uuid=" + uuid, null, "UTF-8");
		JSONObject answer = new JSONObject(web.body);
		assertEquals(web.body, "1", answer.getString("newprocess_code"));
		String tid = new JSONObject(answer.getString("newprocess_info")).getString("tid");
		web.call("process.do?method=enterWorkflowPanel&tid=" + tid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<h3 id=\"tdlabel\">申请</h3>"));
		// a process whose first task takes no handler added at its start is not started for oneself
		web.call("process.do?method=fwSelectPDARESForMe&pdid=REVIEW&bljgid=ORG1&jpara=" + jpara + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("name=\"doNewProcessForMe\" value=\"REVIEW.1\""));
		web.call("process.do?method=doNewProcessForMe&bljgid=ORG1&sqr=admin&ts=3&pdaid=REVIEW.1&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<div id=\"message\">使用doNewProcessForMe开启流程，第一个岗位任务节点需要配置为允许动态添加有权限处理人。"));
	}

	@Test
	public void followedProcessIsTakenWhenATaskIsSubmittedAndCleared() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		JSONObject info = ProcessDemo.start(web, uuid, 3);
		String piid = info.getString("piid");
		String pi = "&piid=" + piid + "&__usersession_uuid=" + uuid;
		// the detail's 关注 form names the process to follow, as its script sends it
		web.call("processDetail.do?method=enterViewProcess" + pi, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<button value=\"setFollowedProcess\">关注</button> <button value=\"clearFollowedProcess\">取消关注</button>"));
		web.call("process.do?method=setFollowedProcess&sqr=admin&ts=2&pdid=REVIEW&bljgid=ORG1" + pi, null, "UTF-8");
		web.call("process.do?method=isHaveFollowedProcess" + pi, null, "UTF-8");
		assertEquals("0", web.body.trim());
		// the process takes it when its task is submitted; mainFrame shows it
		web.call("process.do?method=completeTask&FlowPath=btn_goNext&tid=" + info.getString("tid") + "&eid=" + piid + "&tpid=DEMO.1.SQ&pdaid=DEMO.1" + pi, null, "UTF-8");
		web.call("process.do?method=isHaveFollowedProcess" + pi, null, "UTF-8");
		assertEquals("1", web.body.trim());
		web.call("process.do?method=getFollowedProcess" + pi, null, "UTF-8");
		JSONObject followed = new JSONObject(web.body);
		assertEquals("REVIEW", followed.getString("pdid"));
		assertEquals("ORG1", followed.getString("bljgid"));
		// its own variables and the process it follows, not the request's method and session key
		assertEquals(web.body, new TreeSet<String>(Arrays.asList("_process_prepiid", "bljgid", "pdid", "sqr", "ts")), new TreeSet<String>(followed.keySet()));
		web.call("process.do?method=clearFollowedProcess" + pi, null, "UTF-8");
		web.call("process.do?method=isHaveFollowedProcess" + pi, null, "UTF-8");
		assertEquals("0", web.body.trim());
	}
}
