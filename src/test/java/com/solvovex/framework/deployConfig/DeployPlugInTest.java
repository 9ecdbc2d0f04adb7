package com.solvovex.framework.deployConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.WebAppServer;
import com.solvovex.framework.WebClient;

import java.io.File;
import java.net.ServerSocket;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.Server;
import org.json.JSONObject;
import org.junit.Test;

public class DeployPlugInTest
{
	@Test
	public void aFrontEndHandsTheLogonTheSessionAndTheQueriesToItsBackEndAndWorksOnItsProcesses() throws Exception
	{
		// this JVM's server is the back end, its database served over TCP as README's -Dsef.db.port does; the front end runs
		// apart, as README starts it, pointing at both
		WebClient be = new WebClient();
		String uuid = be.logon();
		JSONObject task = ProcessDemo.start(be, uuid, 2);
		String tid = task.getString("tid"), piid = task.getString("piid");
		int port;
		try (ServerSocket s = new ServerSocket(0))
		{
			port = s.getLocalPort();
		}
		Server db = Server.createTcpServer("-tcpPort", "0").start();
		File work = new File(System.getProperty("sef.work", "target"), "fe");
		work.mkdirs();
		Process fe = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"),
				"-Dsef.port=" + port, "-Dsef.work=" + work, "-DDEPLOY_AS_FE=true", "-DBE_ADDRESS=" + WebAppServer.url().replace("/sef/", ""),
				"-Dsef.db.url=jdbc:h2:tcp://127.0.0.1:" + db.getPort() + "/mem:sef;MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=INTERVAL,VALUE",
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
			// its engine works on the back end's database: mainFrame's 详情 and 办理 of the back end's process, and a start
			String feUuid = worklist.group(1).replaceAll(".*=", "");
			web.call("processDetail.do?__usersession_uuid=" + feUuid + "&piid=" + piid + "&method=enterViewProcess", null, "UTF-8");
			assertTrue(web.body, web.body.contains("piid=" + piid + "&__usersession_uuid=" + feUuid + "&method=forwardTabBussinessSummary\">业务概要</a>"));
			ProcessDemo.open(web, feUuid, piid);
			assertTrue(web.body, web.body.contains("<input type=\"hidden\" name=\"tid\" value=\"" + tid + "\"/>"));
			String started = ProcessDemo.start(web, feUuid, "DEMO", "sqr=admin&ts=1").getString("piid");
			assertEquals("DEMO_SQ", ProcessDemo.tasks(started).getString(0, "tkey"));
		}
		finally
		{
			fe.destroy();
			fe.waitFor();
			db.stop();
		}
	}
}
