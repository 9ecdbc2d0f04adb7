package com.solvovex.apps.process.query.wlEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.WebClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class WLEngineControllerTest
{
	@Test
	public void worklistShowsTheTaskOfAStartedProcess() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		// mainFrame's work list form: the scope, the process and its variables (name=value, each named _process_name by its script)
		assertTrue(web.body, web.body.contains("<form class=\"list\" id=\"worklist\" action=\"worklist.do\">")
				&& web.body.contains("流程 <input name=\"_process_pdid\"/> 流程变量 <input name=\"_process_\"/>"));
		String tid = ProcessDemo.start(web, uuid, 2).getString("tid");
		web.call("worklist.do?method=queryWorklist&scope=3&_process_pdid=DEMO&_process_ts=2&aggSupportedFlag=1&maxWiNumber=10&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("\"tid\":\"" + tid + "\""));
		web.call("worklist.do?method=queryWorklist&scope=3&_process_pdid=DEMO&_process_ts=9&aggSupportedFlag=1&maxWiNumber=10&__usersession_uuid=" + uuid, null, "UTF-8");
		assertFalse(web.body, web.body.contains("\"tid\":\"" + tid + "\""));
		web.call("worklist.do?method=fwWFQueryCondition&scope=3&_process_ts=2&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<tr><td>ts</td><td>2</td><td>addPV(&quot;ts&quot;,&quot;2&quot;)</td></tr>"));
		web.call("worklist.do?method=fwDispAllWorklistRes&scope=3&_process_ts=2&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<table border=\"1\" id=\"worklistds\">") && web.body.contains("<td>" + tid + "</td>") && !web.body.contains("query_condition"));
	}

	@Test
	public void aggregatedApprovalsAreApprovedTogether() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		String first = ProcessDemo.startToApproval(web, uuid, 3, null);
		String second = ProcessDemo.startToApproval(web, uuid, 4, null);
		String firstTid = ProcessDemo.tasks(first).getString(0, "tid");
		String secondTid = ProcessDemo.tasks(second).getString(0, "tid");
		// mainFrame's work list folds the approvals into one row, whose link its aggregation gives
		web.call("worklist.do?method=queryWorklist&scope=3&aggSupportedFlag=1&maxWiNumber=10&__usersession_uuid=" + uuid, null, "UTF-8");
		assertFalse(web.body, web.body.contains("\"tid\":\"" + firstTid + "\""));
		JSONArray rows = new JSONArray(web.body);
		JSONObject aggregated = null;
		for (int i = 0; i < rows.length(); i++)
		{
			aggregated = "DEMO_SP".equals(rows.getJSONObject(i).getString("adid")) ? rows.getJSONObject(i) : aggregated;
		}
		assertEquals(web.body, "4", aggregated.getString("dealtype"));
		assertTrue(aggregated.getString("label"), aggregated.getString("label").endsWith("项请假待审批"));
		web.call("worklist.do?method=getAdInforByAdid&adid=" + aggregated.getString("adid") + "&__usersession_uuid=" + uuid, null, "UTF-8");
		JSONObject ad = new JSONObject(web.body);
		assertEquals("批量审批请假", ad.getString("title"));
		// the batch lists the approvals to choose and the approve button, as rows and buttons, not as the action's data (no JSON, no
		// button object); its script sends the ticked rows and the button's way out; both are approved together and the processes end
		web.call(ad.getString("adurl") + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<input type=\"checkbox\" name=\"tid\" value=\"" + firstTid + "\"/>")
				&& web.body.contains("<input type=\"checkbox\" name=\"tid\" value=\"" + secondTid + "\"/>")
				&& web.body.contains("<button name=\"flowpath\" value=\"btn_goNext\">同意</button>")
				&& web.body.contains("call(\"worklist.do\", \"completeAggTask\", { tidlist: tids.join(\",\"), flowpath: e.submitter.value })")
				&& web.body.contains("<iframe id=\"adc\" src=\"worklist.do?method=fwWorklistForAggDisp&_config_adid=DEMO_SP&")
				&& !web.body.contains("&quot;") && !web.body.contains("ProcessButton@"));
		web.call("worklist.do?method=fwWorklistForAggDisp&_config_adid=DEMO_SP&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("enterWorkflowPanel&tid=" + secondTid + "&") && !web.body.contains("&quot;"));
		String batch = "worklist.do?method=completeAggTask&tidlist=" + firstTid + "," + secondTid + "&flowpath=btn_goNext&__usersession_uuid=" + uuid;
		web.call(batch, null, "UTF-8");
		assertEquals("true", new JSONObject(web.body).getString("executeResult"));
		assertEquals(0, ProcessDemo.tasks(first).rowCount() + ProcessDemo.tasks(second).rowCount());
		// the same batch sent again from a page not yet refreshed: the error page's message, which the script shows
		web.call(batch, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<div id=\"message\">"));
		web.call("worklist.do?method=queryWorklistForADC&_config_adid=DEMO_SP&__usersession_uuid=" + uuid, null, "UTF-8");
		assertFalse(web.body, web.body.contains("\"tid\":\"" + firstTid + "\""));
	}
}
