package com.solvovex.apps.process.query.businessQuery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.WebClient;
import com.solvovex.framework.util.Sql;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class BusinessListControllerTest
{
	@Test
	public void finishedProcessIsListedWithItsEnd() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		String piid = ProcessDemo.startToApproval(web, uuid, null);
		String tid = ProcessDemo.tasks(piid).getString(0, "tid");
		web.call("process.do?method=completeTask&FlowPath=btn_goNext&tid=" + tid + "&eid=" + piid + "&piid=" + piid
				+ "&tpid=DEMO.1.SP&pdaid=DEMO.1&__usersession_uuid=" + uuid, null, "UTF-8");
		// the end of the process clears what it kept beside the engine
		Sql sql = new Sql();
		sql.setSql("select piid from bpzone.pi_addition where piid = ?");
		sql.setString(1, piid);
		assertEquals(0, sql.executeQuery().rowCount());

		// mainFrame's business list form (its variables named _process_var_name by its script)
		web.call("businessList.do?method=queryBusinesslist&_business_pdid=DEMO&_process_var_ts=3&_business_starttimemin=2000-01-01&__usersession_uuid=" + uuid, null, "UTF-8");
		JSONArray list = new JSONArray(web.body);
		JSONObject found = null;
		for (int i = 0; i < list.length(); i++)
		{
			if (piid.equals(list.getJSONObject(i).getString("piid")))
			{
				found = list.getJSONObject(i);
			}
		}
		assertEquals("2", found.getString("pistatus"));
		assertTrue(found.getString("petime").length() > 0);
		assertEquals("请假", found.getString("pdlabel"));
		web.call("businessList.do?method=fwBLQueryCondition&_business_pdid=DEMO&_business_starttimemin=2000-01-01&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>setStarttimeMin(&quot;2000-01-01&quot;)</td>") && web.body.contains("<td>setPdid(&quot;DEMO&quot;)</td>"));
		// the whole list and the user's duty-position records open the process's detail
		String detail = "<a href=\"processDetail.do?method=enterViewProcess&piid=" + piid + "&__usersession_uuid=" + uuid + "\">请假 " + piid + "</a>";
		web.call("businessList.do?method=fwbusinessListRes&_business_pdid=DEMO&_process_var_ts=3&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains(detail + " 办结"));
		web.call("jsp/workflow/pageDPByUserid.jsp?__usersession_uuid=" + uuid + "&dpstatus=2&starttimeMin=2000-01-01", null, "UTF-8");
		assertTrue(web.body, web.body.contains(detail.replace("processDetail.do", "/sef/processDetail.do") + " 审批岗"));
		// a start time that is no date: the page hands the error page to task.js, which shows its message, not its markup
		web.call("jsp/workflow/pageDPByUserid.jsp?__usersession_uuid=" + uuid + "&dpstatus=2&starttimeMin=abc", null, "UTF-8");
		assertTrue(web.body, web.body.contains("say(answerOf(") && web.body.contains("无法将[abc]转换为日期") && !web.body.contains("&lt;"));
		web.call("processDetail.do?method=enterViewProcess&piid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<tr><th>piid</th><td>\n" + piid + "\n</td></tr>"));
	}
}
