/*
 * Logs on and checks that the session monitor lists the user's session entry under its key, along
 * with the online count. Opening that entry must show its class and a serializable flag of 1.
 */
package com.solvovex.framework.sessionmonitor;

import static org.junit.Assert.assertTrue;

import com.solvovex.framework.WebClient;

import org.junit.Test;

public class SessionMonitorControllerTest
{
	@Test
	public void sessionItemsAreListedAndShown() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		web.call("sessionMonitor.do?method=openSessionMonitor", null, "UTF-8");
		assertTrue(web.body, web.body.contains("(CurrentUser)" + uuid) && web.body.contains("在线会话数："));
		web.call("sessionMonitor.do?method=entreSessionMonitorLeaf&sessionattrid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("com.solvovex.framework.util.CurrentUser")
				&& web.body.contains("<div id=\"serializable\">1</div>"));
	}
}
