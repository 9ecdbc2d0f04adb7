package com.solvovex.apps.process.detail.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.WebClient;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;

public class PiVAPControllerTest
{
	private static final Pattern LINK = Pattern.compile("<a href=\"([^\"]+)\">([^<]*)</a>");

	/** Opens every node of the shown tree page; each answers with its page, none with an error or a Java object's name. Returns how many. */
	private static int walk(WebClient web) throws Exception
	{
		List<String> nodes = new ArrayList<String>();
		Matcher m = LINK.matcher(web.body);
		while (m.find())
		{
			nodes.add(m.group(1));
		}
		for (String node : nodes)
		{
			web.call(node, null, "UTF-8");
			assertEquals(node, 200, web.status);
			assertFalse(node + ": " + web.body, web.body.contains("<title>错误</title>") || Pattern.compile("\\w@[0-9a-f]{5,}").matcher(web.body).find());
		}
		return nodes.size();
	}

	@Test
	public void detailOpensTheTreesOfACalledInstanceAndOfItsTasks() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		ProcessDemo.publish();
		web.call("process.do?method=doNewProcess&bljgid=ORG1&pdid=REVIEW&sqr=admin&ts=3&__usersession_uuid=" + uuid, null, "UTF-8");
		String piid = new JSONObject(new JSONObject(web.body).getString("newprocess_info")).getString("piid");
		web.call("process.do?method=completeTask&FlowPath=btn_goNext&tid=" + ProcessDemo.tasks(piid).getString(0, "tid") + "&eid=" + piid
				+ "&piid=" + piid + "&tpid=REVIEW.1.SQ&pdaid=REVIEW.1&__usersession_uuid=" + uuid, null, "UTF-8");
		web.call("process.do?method=doAUTAboutPI&piid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8");

		// the review's detail opens the leave it called, whose detail opens the debug entrance
		web.call("processDetail.do?method=enterViewProcess&piid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		web.call(web.link("子流程"), null, "UTF-8");
		web.call(web.link("请假"), null, "UTF-8");
		web.call(web.link("调试"), null, "UTF-8");
		Matcher input = Pattern.compile("<input name=\"piid\" value=\"(\\d+)\"/>").matcher(web.body);
		assertTrue(web.body, input.find());
		String leave = input.group(1);
		// the entrance's script checks the instance (a mistyped one is not there) and adds its definition
		assertEquals("0", new JSONObject(web.call("sefpivap.do?method=checkPiExist&piid=" + leave + "0&__usersession_uuid=" + uuid, null, "UTF-8").body).getString("exist"));
		assertEquals("1", new JSONObject(web.call("sefpivap.do?method=checkPiExist&piid=" + leave + "&__usersession_uuid=" + uuid, null, "UTF-8").body).getString("exist"));
		JSONObject pd = new JSONObject(web.call("sefpivap.do?method=getpdidpdaidbypiid&piid=" + leave + "&__usersession_uuid=" + uuid, null, "UTF-8").body);
		assertEquals("DEMO.1", pd.getString("pdaid"));
		String trees = "sefpivap.do?method=entryProcessDetail&__usersession_uuid=" + uuid + "&piid=" + leave + "&pdid=" + pd.getString("pdid") + "&pdaid=DEMO.1";

		// the instance's, its definition's and its version's trees: every node opens its page
		web.call(trees, null, "UTF-8");
		assertTrue(web.body, web.body.contains(">流程实例(" + leave + ")</a>") && web.body.contains(">请假</a>") && web.body.contains(">DEMO.1</a>"));
		assertTrue(walk(web) > 30);
		// the variables show the seed the review handed over, which is no string
		web.call(trees, null, "UTF-8");
		web.call(web.link("流程变量"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>_process_calleeseed</td>") && web.body.contains("<td>类型为DataObject</td>")
				&& web.body.contains("<td>sqr</td><td>申请人</td><td>admin</td>"));

		// a task's tree, with its task point's nodes
		web.call(trees, null, "UTF-8");
		web.call(web.link("办理过程"), null, "UTF-8");
		web.call(web.link("申请(" + ProcessDemo.tasks(leave).getString(0, "tid") + ")"), null, "UTF-8");
		assertTrue(web.body, web.body.contains(">任务实例概述</a>") && web.body.contains(">任务定义信息</a>") && web.body.contains(">岗位流程图</a>"));
		String task = web.body;
		walk(web);
		web.body = task;
		web.call(web.link("有权办理人"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>SQR</td>") && web.body.contains("<td>本机构</td>"));
		// its instance's page lists the task's variables, those that are no string too (its watchdog's flag)
		web.body = task;
		web.call(web.link("任务实例概述"), null, "UTF-8");
		web.call(web.link("任务变量"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>_task_tpwatchdog</td><td>false</td>"));
	}

	@Test
	public void mainFrameOpensTheTreesOfADefinitionDownToAReceiveTask() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		ProcessDemo.publish();
		web.call(web.link("流程调试"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("流程定义 <input name=\"pdid\"/>"));
		// the entrance's script checks the definition: a mistyped one is not there
		assertEquals("false", new JSONObject(web.call("sefpdavap.do?method=checkPdExist&pdid=doBTCancelationPermit&__usersession_uuid=" + uuid, null, "UTF-8").body).getString("exist"));
		assertEquals("true", new JSONObject(web.call("sefpdavap.do?method=checkPdExist&pdid=doBTCancellationPermit&__usersession_uuid=" + uuid, null, "UTF-8").body).getString("exist"));
		web.call("sefpivap.do?method=entryProcessDetail&__usersession_uuid=" + uuid + "&pdid=doBTCancellationPermit", null, "UTF-8");
		web.call(web.link("后台任务"), null, "UTF-8");
		web.call(web.link("doBTCancellationPermit.1"), null, "UTF-8");
		web.call(web.link("任务节点"), null, "UTF-8");
		web.call(web.link("等待后台任务"), null, "UTF-8");
		// the receive task's tree
		assertTrue(web.body, web.body.contains("seftdvap.do?method=fwReceiveTask&tpid=doBTCancellationPermit.1.WAIT&") && web.body.contains(">岗位流程图</a>"));
		walk(web);
		web.call("seftdvap.do?method=fwReceiveTask&tpid=doBTCancellationPermit.1.WAIT&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>waitBT</td>"));
	}

	@Test
	public void runningTasksPageClearsItsDutyPositionsDealer() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		// a leave of two days waits at its approval; the debug entrance opens the approval's tree from the instance's tasks
		String piid = ProcessDemo.startToApproval(web, uuid, 2, null), tid = ProcessDemo.tasks(piid).getString(0, "tid");
		web.call("processDetail.do?method=enterViewProcess&piid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		web.call(web.link("调试"), null, "UTF-8");
		web.call("sefpivap.do?method=entryProcessDetail&__usersession_uuid=" + uuid + "&piid=" + piid + "&pdid=DEMO&pdaid=DEMO.1", null, "UTF-8");
		String trees = web.body;
		web.call(web.link("办理过程"), null, "UTF-8");
		web.call(web.link("审批(" + tid + ")"), null, "UTF-8");
		web.call(web.link("任务实例概述"), null, "UTF-8");
		String instance = web.body;
		assertTrue(instance, instance.contains("<button id=\"clean\">清除处理人</button>"));
		// its definition and its additional attributes lead to its task point's
		web.call(web.link("任务定义"), null, "UTF-8");
		assertTrue(web.body, web.body.contains(">任务节点</a>") && web.body.contains("seftdvap.do?method=fwUserTask&tpid=DEMO.1.SP&"));
		web.body = instance;
		web.call(web.link("附加属性"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("seftdvap.do?method=getTaskFjsx&tpid=DEMO.1.SP&"));
		// as its script sends it: the duty position's dealer is cleared, as the instance's variables show
		String clean = "sefpivap.do?method=cleanTaskAssignee&tid=" + tid + "&__usersession_uuid=" + uuid;
		assertEquals("1", web.call(clean, null, "UTF-8").body);
		Matcher variables = Pattern.compile("href=\"(seftivap.do\\?method=getProcessVariable[^\"]*)\"").matcher(trees);
		assertTrue(trees, variables.find());
		web.call(variables.group(1), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>_process_SP_dealer</td><td>string</td><td></td>") && !web.body.contains("<td>__usersession_uuid</td>"));
		// pressed again once the approval's wait has passed the leave on and the process ended, it clears nothing
		web.call("processDetail.do", "method=handleMainWaitingTask&piid=" + piid + "&__usersession_uuid=" + uuid, "UTF-8");
		assertEquals("0", web.call(clean, null, "UTF-8").body);
	}

	@Test
	public void hsuDefinitionsTreesShowItsOpeningItsVapAndBusinessScope() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		ProcessDemo.publish();
		web.call(web.link("流程调试"), null, "UTF-8");
		// the review's work sheet object is HSU's: its definition's tree shows its opening, which links its configuration
		web.call("sefpivap.do?method=entryProcessDetail&__usersession_uuid=" + uuid + "&pdid=REVIEW", null, "UTF-8");
		String tree = web.body;
		walk(web);
		// the review's definition uses REVIEW.1, whose scope is 医疗收 (chosen, 2) and 社保卡; the leave's has none (all offered, 1)
		web.body = tree;
		web.call(web.link("业务范畴"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>医疗收</td><td>2</td>") && web.body.contains("<td>社保卡</td><td>2</td>") && web.body.contains("REVIEW.1"));
		web.call("sefpivap.do?method=entryProcessDetail&__usersession_uuid=" + uuid + "&pdid=DEMO", null, "UTF-8");
		web.call(web.link("业务范畴"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>医疗收</td><td>1</td>") && web.body.contains("<td>社保卡</td><td>1</td>") && web.body.contains("DEMO.1"));
		// a definition that is not there is named so
		web.call("sefpdavap.do?method=fwPagePDYwgfcEjdwJsp&pdid=REVEIW&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<div id=\"message\">获取流程信息时出错：不存在pdid为[REVEIW]的流程定义信息。<br>"));
		web.body = tree;
		web.call(web.link("HSU流程开启信息"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("(最新)流程版本定义(REVIEW.1)的开启流程信息") && web.body.contains("<td>普通模式</td><td>普通模式</td>"));
		web.call(web.link("配置开启模式"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<option value=\"REVIEW\" selected>REVIEW.1 复核</option>"));
		// its page, refreshed, shows its time limits again (refrehTopForm)
		web.body = tree;
		web.call(web.link("复核"), null, "UTF-8");
		String versions = web.body;
		web.call(web.link("刷新"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>REVIEW</td><td>复核</td><td>5</td><td>10</td>"));
		// its version's tree shows the version's opening and its VAP, whose page counts the VAPs as its script asks (getVapRow)
		web.body = versions;
		web.call(web.link("REVIEW.1"), null, "UTF-8");
		String pda = web.body;
		assertTrue(pda, pda.contains("sefpdavap.do?method=fwPagePDAHsuProcess&pdaid=REVIEW.1&"));
		walk(web);
		web.body = pda;
		web.call(web.link("VAP信息"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("call(\"sefpdavap.do\", \"getVapRow\", { pdaid: \"REVIEW.1\" })"));
		String count = "sefpdavap.do?method=getVapRow&__usersession_uuid=" + uuid + "&pdaid=";
		assertEquals("1", new JSONObject(web.call(count + "REVIEW.1", null, "UTF-8").body).getString("rowNum"));
		assertEquals("0", new JSONObject(web.call(count + "DEMO.1", null, "UTF-8").body).getString("rowNum"));
	}

	@Test
	public void hsuPortalFindsProcessesAndSetsTheirOpeningMode() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		ProcessDemo.publish();
		web.call(web.link("流程调试"), null, "UTF-8");
		web.call(web.link("HSU流程"), null, "UTF-8");
		String portal = web.body;
		assertTrue(portal, portal.contains("<td>REVIEW</td><td>复核</td><td>REVIEW.1</td><td>&radic;</td><td>&radic;</td>") && portal.contains("<td>DEMO</td><td>请假</td>"));
		// its search finds the processes whose id begins as typed, in any case; a beginning no process has finds none
		String search = "jsp/workflow/detail/debug/openhsuprocess/pageHsuPortal.jsp?" + ProcessDemo.form(portal, "search") + "&pdid=";
		web.call(search + "re", null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>REVIEW</td><td>复核</td>") && !web.body.contains("<td>DEMO</td>"));
		web.call(search + "x", null, "UTF-8");
		assertTrue(web.body, web.body.contains("<ul id=\"processes\"></ul>"));
		// a process opens its newest version and its configuration
		web.body = portal;
		web.call(web.link("REVIEW"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("(最新)流程版本定义(REVIEW.1)的开启流程信息"));
		web.body = portal;
		String config = web.link("配置REVIEW");
		web.call(config, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<form id=\"mode\">") && web.body.contains("call(\"sefpdavap.do\", \"modifyHsuProcssMedel\", new FormData(this))"));
		// as its script sends the form: the review, whose version offers the city-wide mode, opens so; the leave's does not, and
		// the system leaves the leave closed (0)
		String mode = "sefpdavap.do?method=modifyHsuProcssMedel&__usersession_uuid=" + uuid;
		web.call(mode + "&pdid=REVIEW&yhpzkqlcms=2", null, "UTF-8");
		web.call(mode + "&pdid=DEMO&yhpzkqlcms=2", null, "UTF-8");
		web.call(config, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>2</td><td>2</td><td>REVIEW.1</td>") && !web.body.contains("<td>DEMO.1</td>"));
		web.body = portal;
		web.call(web.link("配置DEMO"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>0</td><td>2</td><td>DEMO.1</td>"));
		web.call(mode + "&pdid=REVIEW&yhpzkqlcms=1", null, "UTF-8");
		web.call(config, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>1</td><td>1</td><td>REVIEW.1</td>"));
	}
}
