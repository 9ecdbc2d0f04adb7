package com.solvovex.framework.debugModeLocation;

import static org.junit.Assert.assertTrue;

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
		web.logon();
		Matcher worklist = Pattern.compile("<a href=\"([^\"]+)\">待办任务</a>").matcher(web.body);
		assertTrue(web.body, worklist.find());
		web.call(worklist.group(1), null, "UTF-8");
		Matcher location = Pattern.compile("<a id=\"location\" href=\"([^\"]+)\">调用位置</a>").matcher(web.body);
		assertTrue(web.body, location.find());
		web.call(location.group(1).replace("&amp;", "&"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<th>jsppath</th><td>\n/jsp/workflow/pageMoreWorkList.jsp") && web.body.contains("<th>bizmethod</th><td>\nfwDispAllWorklistRes"));
	}
}
