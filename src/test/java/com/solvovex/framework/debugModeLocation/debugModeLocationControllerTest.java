package com.solvovex.framework.debugModeLocation;

import static org.junit.Assert.assertTrue;

import com.solvovex.framework.WebClient;

import org.junit.Test;

public class debugModeLocationControllerTest
{
	@Test
	public void theCallersMethodAndPageAreShown() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		web.call("debugModeLocation.do?method=showLocation&bizmethod=queryHistory&jsppath=" + WebClient.enc("/jsp/pwe/historyPage.jsp")
				+ "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<th>jsppath</th>") && web.body.contains("/jsp/pwe/historyPage.jsp") && web.body.contains("queryHistory"));
	}
}
