package com.solvovex.framework.debugModeLocation;

import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.WebClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class debugModeLocationControllerTest
{
	@Test
	public void aPageInDebugModeShowsItsMethodAndPage() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		String piid = ProcessDemo.start(web, uuid, 3).getString("piid");
		web.call("processDetail.do?method=enterViewProcess&piid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		Matcher location = Pattern.compile("<a id=\"location\" href=\"([^\"]+)\">调用位置</a>").matcher(web.body);
		assertTrue(web.body, location.find());
		web.call(location.group(1).replace("&amp;", "&"), null, "UTF-8");
		// the detail's method and page, plainly: not the request's own keys
		assertTrue(web.body, web.body.contains("<th>jsppath</th><td>\n/jsp/workflow/detail/viewProcessDetail.jsp") && web.body.contains("<th>bizmethod</th><td>\nenterViewProcess")
				&& !web.body.contains("<th>method</th>") && !web.body.contains("{\""));
	}
}
