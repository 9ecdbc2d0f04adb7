package com.solvovex.apps.process.component.bt.publicUT.analysisBTFruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.apps.process.component.at.aut.AUTControllerTest;
import com.solvovex.framework.WebClient;
import com.solvovex.framework.util.Sql;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;

public class AnalysisBTFruitATOTest
{
	/** Starts a BTREVIEW of admin for a leave of the given days and submits its application from the application page; returns its piid. */
	private static String apply(WebClient web, String uuid, int days) throws Exception
	{
		ProcessDemo.publish();
		web.call("process.do?method=doNewProcess&bljgid=ORG1&pdid=BTREVIEW&sqr=admin&ts=" + days + "&__usersession_uuid=" + uuid, null, "UTF-8");
		String piid = new JSONObject(new JSONObject(web.body).getString("newprocess_info")).getString("piid");
		String[] task = AUTControllerTest.openTask(web, uuid, piid, "申请后台登记");
		web.call(task[1], null, "UTF-8");
		assertTrue(web.body, web.body.contains("<th>ts</th><td>\n" + days + "\n"));
		web.call("process.do", task[0] + "&FlowPath=btn_goNext", "UTF-8");
		web.call("process.do", task[0].replace("method=completeTask", "method=doAUTAboutPI"), "UTF-8");
		return piid;
	}

	/** The called background-task process, from the detail's child-process tab; its background-task tab runs the task, its waiting-task tab
	 * then answers its wait, each answer shown on the page (as a message, from the JSON the page's script reads). */
	private static String run(WebClient web, String uuid, String piid) throws Exception
	{
		web.call("processDetail.do?method=forwardSubProcess&piid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		Matcher child = Pattern.compile("processDetail.do\\?method=enterViewProcess&piid=(\\d+)&").matcher(web.body);
		assertTrue(web.body, child.find());
		String detail = "processDetail.do?piid=" + child.group(1) + "&__usersession_uuid=" + uuid + "&method=";
		web.call("processDetail.do?method=enterViewProcess&piid=" + child.group(1) + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains(detail + "forwardBT\">") && web.body.contains(detail + "forwardWatingTask\">"));
		web.call(detail + "forwardBT", null, "UTF-8");
		Matcher btid = Pattern.compile("<input type=\"hidden\" name=\"btid\" value=\"(\\d+)\"/>").matcher(web.body);
		assertTrue(web.body, web.body.contains("onsubmit=\"call('processDetail.do', 'handleBT', new FormData(this)); say('后台任务已开始执行。'); return false\"") && btid.find());
		web.call("processDetail.do", "method=handleBT&btid=" + btid.group(1) + "&piid=" + child.group(1) + "&__usersession_uuid=" + uuid, "UTF-8");
		assertEquals("{}", web.body.trim());
		Sql sql = new Sql();
		sql.setSql("select btflag from bpzone.btlist where btid = ? and btflag not in ('0', '1')");
		sql.setString(1, btid.group(1));
		for (int i = 0; i < 100 && sql.executeQuery().rowCount() == 0; i++)
		{
			Thread.sleep(100);
		}
		web.call(detail + "forwardWatingTask", null, "UTF-8");
		assertTrue(web.body, web.body.contains("onsubmit=\"handled(call('processDetail.do', 'handleMainWaitingTask', new FormData(this))); return false\""));
		web.call("processDetail.do", "method=handleMainWaitingTask&piid=" + child.group(1) + "&__usersession_uuid=" + uuid, "UTF-8");
		// passed on (or already by the planned work's poll)
		assertTrue(web.body, new JSONObject(web.body).getBoolean("need_refresh"));
		return child.group(1);
	}

	@Test
	public void backgroundTaskOfAProcessRunsAndItsOutcomeComesBack() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		String piid = apply(web, uuid, 8);
		run(web, uuid, piid);
		// the background task registered the leave; the applicant reads how it went
		String[] result = AUTControllerTest.openTask(web, uuid, piid, "查阅后台任务结果");
		web.call(result[1], null, "UTF-8");
		assertTrue(web.body, web.body.contains("<th>btflag</th><td>\n2\n") && web.body.contains("<th>btreporttext</th><td>\n已登记\n") && !web.body.contains("{\""));
	}

	@Test
	public void failedBackgroundTaskIsRunAgainOrCancelledWithTheLaterOnes() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		String piid = apply(web, uuid, 0);
		String bt = run(web, uuid, piid);
		// the failed task comes to the user, who has it run again: the process waits for it again
		String[] task = AUTControllerTest.openTask(web, uuid, bt, "处理失败的后台任务");
		web.call(task[1], null, "UTF-8");
		assertTrue(web.body, web.body.contains("出现异常") && web.body.contains("请假天数为0，不能登记")
				&& web.body.contains("<button onclick=\"call(location.pathname, 'redoBT', location.search); submitTask('btn_redo')\">重办</button>"));
		assertEquals("", AUTControllerTest.call(web, task[1], "redoBT"));
		web.call("process.do", task[0] + "&FlowPath=btn_redo", "UTF-8");
		assertEquals("1", web.body.trim());
		assertEquals(0, ProcessDemo.tasks(bt).rowCount());
		run(web, uuid, piid);

		// failed again, it is cancelled, and with it a later waiting task of the same applicant
		String later = apply(web, uuid, 3);
		task = AUTControllerTest.openTask(web, uuid, bt, "处理失败的后台任务");
		assertEquals("{\"openres\":\"1\"}", AUTControllerTest.call(web, task[1], "checkBTCountByPoid"));
		web.call(task[1].replace("method=fwBTControllerUTC", "method=fwSelectCancelBTRES"), null, "UTF-8");
		Matcher select = Pattern.compile("<input type=\"checkbox\" value=\"(\\d+)\"/>\\d+ BT-admin").matcher(web.body);
		assertTrue(web.body, select.find());
		web.call(task[1].substring(0, task[1].indexOf('?')), "method=cancelSelectedBT&eid=" + bt + "&__usersession_uuid=" + uuid
				+ "&btgrid=" + WebClient.enc("[{\"btid\":" + select.group(1) + "}]"), "UTF-8");
		web.call("process.do", task[0] + "&FlowPath=btn_goNext", "UTF-8");
		web.call("process.do", task[0].replace("method=completeTask", "method=doAUTAboutPI"), "UTF-8");
		String[] result = AUTControllerTest.openTask(web, uuid, piid, "查阅后台任务结果");
		web.call(result[1], null, "UTF-8");
		assertTrue(web.body, web.body.contains("<th>btflag</th><td>\n6\n"));
		web.call("btlist.do?method=fwbtListRes&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, Pattern.compile("<tr><td>" + later + "</td><td>" + later + "</td><td>[^<]*</td><td>5</td>").matcher(web.body).find());
	}
}
