package com.solvovex.apps.process.query.wlEngine;

import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.WebClient;

import org.junit.Test;

public class WLEngineControllerTest
{
	@Test
	public void worklistShowsTheTaskOfAStartedProcess() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		String tid = ProcessDemo.start(web, uuid, 2).getString("tid");
		web.call("worklist.do?method=queryWorklist&scope=3&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("\"tid\":\"" + tid + "\""));
		web.call("worklist.do?method=fwDispAllWorklistRes&scope=3&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<table border=\"1\" id=\"worklistds\">") && web.body.contains("<td>" + tid + "</td>"));
	}
}
