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

	/** The address of the shown page's link with the given text. */
	private static String link(WebClient web, String text)
	{
		Matcher m = LINK.matcher(web.body);
		while (m.find())
		{
			if (m.group(2).equals(text))
			{
				return m.group(1);
			}
		}
		throw new AssertionError("no link " + text + " in " + web.body);
	}

	/** Opens every node of the shown tree page; each answers with its page, none with an error. Returns how many. */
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
			assertFalse(node + ": " + web.body, web.body.contains("<title>错误</title>"));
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
		web.call(link(web, "子流程"), null, "UTF-8");
		web.call(link(web, "请假"), null, "UTF-8");
		web.call(link(web, "调试"), null, "UTF-8");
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
		web.call(link(web, "流程变量"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>_process_calleeseed</td>") && web.body.contains("<td>类型为DataObject</td>")
				&& web.body.contains("<td>sqr</td><td>申请人</td><td>admin</td>"));

		// a task's tree, with its task point's nodes
		web.call(trees, null, "UTF-8");
		web.call(link(web, "办理过程"), null, "UTF-8");
		web.call(link(web, "申请(" + ProcessDemo.tasks(leave).getString(0, "tid") + ")"), null, "UTF-8");
		assertTrue(web.body, web.body.contains(">任务实例概述</a>") && web.body.contains(">任务定义信息</a>") && web.body.contains(">岗位流程图</a>"));
		String task = web.body;
		walk(web);
		web.body = task;
		web.call(link(web, "有权办理人"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>SQR</td>") && web.body.contains("<td>本机构</td>"));
	}

	@Test
	public void mainFrameOpensTheTreesOfADefinitionDownToAReceiveTask() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		ProcessDemo.publish();
		web.call(link(web, "流程调试"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("流程定义 <input name=\"pdid\"/>"));
		// the entrance's script checks the definition: a mistyped one is not there
		assertEquals("false", new JSONObject(web.call("sefpdavap.do?method=checkPdExist&pdid=doBTCancelationPermit&__usersession_uuid=" + uuid, null, "UTF-8").body).getString("exist"));
		assertEquals("true", new JSONObject(web.call("sefpdavap.do?method=checkPdExist&pdid=doBTCancellationPermit&__usersession_uuid=" + uuid, null, "UTF-8").body).getString("exist"));
		web.call("sefpivap.do?method=entryProcessDetail&__usersession_uuid=" + uuid + "&pdid=doBTCancellationPermit", null, "UTF-8");
		web.call(link(web, "后台任务"), null, "UTF-8");
		web.call(link(web, "doBTCancellationPermit.1"), null, "UTF-8");
		web.call(link(web, "任务节点"), null, "UTF-8");
		web.call(link(web, "等待后台任务"), null, "UTF-8");
		// the receive task's tree
		assertTrue(web.body, web.body.contains("seftdvap.do?method=fwReceiveTask&tpid=doBTCancellationPermit.1.WAIT&") && web.body.contains(">岗位流程图</a>"));
		walk(web);
		web.call("seftdvap.do?method=fwReceiveTask&tpid=doBTCancellationPermit.1.WAIT&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>waitBT</td>"));
	}
}
