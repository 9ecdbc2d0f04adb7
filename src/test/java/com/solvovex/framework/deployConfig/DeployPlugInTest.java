package com.solvovex.framework.deployConfig;

import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.WebAppServer;
import com.solvovex.framework.WebClient;

import java.io.File;
import java.net.ServerSocket;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class DeployPlugInTest
{
	@Test
	public void aFrontEndHandsTheLogonTheSessionAndTheQueriesToItsBackEnd() throws Exception
	{
		// this JVM's server is the back end; the front end runs apart, as README starts it, pointing at it
		WebClient be = new WebClient();
		String uuid = be.logon();
		String tid = ProcessDemo.start(be, uuid, 2).getString("tid");
		int port;
		try (ServerSocket s = new ServerSocket(0))
		{
			port = s.getLocalPort();
		}
		File work = new File(System.getProperty("sef.work", "target"), "fe");
		work.mkdirs();
		Process fe = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"),
				"-Dsef.port=" + port, "-Dsef.work=" + work, "-DDEPLOY_AS_FE=true", "-DBE_ADDRESS=" + WebAppServer.url().replace("/sef/", ""),
				WebAppServer.class.getName()).redirectErrorStream(true).redirectOutput(new File(work, "fe.log")).start();
		try
		{
			WebClient web = new WebClient("http://127.0.0.1:" + port + "/sef/");
			for (int i = 0; i < 240 && web.status != 200; i++)
			{
				Thread.sleep(500);
				try
				{
					web.call("index.jsp", null, "UTF-8");
				}
				catch (java.io.IOException notYet)
				{
				}
			}
			// the single sign-on's ticket is the back end's; the front end hands the logon to it and shows its main page
			String ticket = be.call("appEntry.do?method=getSlaveLoginSSOTicketWithUser&appid=SEF&userId=admin&passWord=admin123", null, "UTF-8").body.trim();
			web.call("sso.do?fromsso=1&ssoticket=" + ticket, null, "UTF-8");
			assertTrue(web.body, web.body.contains("系统管理员(admin)"));
			// the work list, opened on the front end, is the back end's: the user of its session, the task of its database
			Matcher worklist = Pattern.compile("<a href=\"([^\"]+)\">待办任务</a>").matcher(web.body);
			assertTrue(web.body, worklist.find());
			web.call(worklist.group(1), null, "UTF-8");
			assertTrue(web.body, web.body.contains("process.do?method=enterWorkflowPanel&tid=" + tid + "&"));
		}
		finally
		{
			fe.destroy();
			fe.waitFor();
		}
	}
}
