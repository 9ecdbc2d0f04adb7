package com.solvovex.apps.process.query.businessQuery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.WebClient;
import com.solvovex.framework.util.Sql;

import java.text.SimpleDateFormat;
import java.util.Date;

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
		// mainFrame offers the business the user handled on a form of its own: it takes no condition but the user
		assertTrue(web.body, web.body.contains("<form class=\"list\" id=\"finishedlist\" action=\"businessList.do\">我办过的业务 <button value=\"queryBusinesslistFinished\">查询</button></form>")
				&& web.body.contains("办结日期 <input name=\"_business_endtimemin\"/>") && web.body.contains("name=\"_business_includeaborted\""));
		String piid = ProcessDemo.startToApproval(web, uuid, null);
		// admin opens the leave's approval (办理): it is the newest business he handled, running; approved, it has ended; a condition
		// sent along narrows nothing
		ProcessDemo.open(web, uuid, piid);
		String panel = web.body, today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		String handled = "businessList.do?method=queryBusinesslistFinished&_business_pdid=REVIEW&__usersession_uuid=" + uuid;
		JSONObject row = new JSONArray(web.call(handled, null, "UTF-8").body).getJSONObject(0);
		assertEquals(piid + " 1", row.getString("piid") + " " + row.getString("pistatus"));
		ProcessDemo.submit(web, panel, "btn_goNext", null);
		row = new JSONArray(web.call(handled, null, "UTF-8").body).getJSONObject(0);
		assertEquals(piid + " 2", row.getString("piid") + " " + row.getString("pistatus"));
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
		// its end dates: ended today it is found from today on, and not among those ended by 2000; ended ones are no running ones
		String query = "businessList.do?method=queryBusinesslist&_business_pdid=DEMO&__usersession_uuid=" + uuid + "&_business_endtime";
		assertTrue(web.call(query + "min=" + today, null, "UTF-8").body, web.body.contains(piid));
		assertFalse(web.call(query + "max=2000-01-01", null, "UTF-8").body, web.body.contains(piid));
		web.call(query + "min=" + today + "&_business_includefinished=false", null, "UTF-8");
		assertTrue(web.body, web.body.contains("查询在办业务时，不能根据办结时间查询"));
		web.call("businessList.do?method=fwBLQueryCondition&_business_pdid=DEMO&_business_starttimemin=2000-01-01&_business_endtimemax=2000-01-02"
				+ "&_business_includeaborted=false&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>setStarttimeMin(&quot;2000-01-01&quot;)</td>") && web.body.contains("<td>setPdid(&quot;DEMO&quot;)</td>")
				&& web.body.contains("<td>setEndtimeMax(&quot;2000-01-02&quot;)</td>") && web.body.contains("<td>includeAborted(&quot;false&quot;)</td>"));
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
