package com.solvovex.framework.debugModeLocation;

import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.WebClient;

import org.junit.Test;

public class debugModeLocationControllerTest
{
	@Test
	public void aPageInDebugModeShowsItsMethodAndPage() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		assertTrue(web.body, web.body.contains("<form action=\"jsp/workflow/pageDPByUserid.jsp\">"));
		String records = "jsp/workflow/pageDPByUserid.jsp?__usersession_uuid=" + uuid + "&dpstatus=2&starttimeMin=";
		String piid = ProcessDemo.start(web, uuid, 3).getString("piid");
		web.call("processDetail.do?method=enterViewProcess&piid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		web.call(web.link("调用位置"), null, "UTF-8");
		// the detail's method and page, plainly: not the request's own keys
		assertTrue(web.body, web.body.contains("<th>jsppath</th><td>\n/jsp/workflow/detail/viewProcessDetail.jsp") && web.body.contains("<th>bizmethod</th><td>\nenterViewProcess")
				&& !web.body.contains("<th>method</th>") && !web.body.contains("{\""));
		// mainFrame's 经办记录, which its action fills (fillData.jspf) with no method of the request's own, names that action
		web.call(records + "2000-01-01", null, "UTF-8");
		web.call(web.link("调用位置"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<th>jsppath</th><td>\n/jsp/workflow/pageDPByUserid.jsp") && web.body.contains("<th>bizmethod</th><td>\nqueryDPByUserid\n"));
		// a start time that is no date: the page says so, and still names the action
		web.call(records + "abc", null, "UTF-8");
		assertTrue(web.body, web.body.contains("无法将[abc]转换为日期") && web.body.contains("bizmethod=queryDPByUserid&jsppath="));
	}
}
