package com.solvovex.framework.deployConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.WebAppServer;
import com.solvovex.framework.WebClient;
import com.solvovex.framework.util.DataObject;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;

public class DeployPlugInTest
{
	private final List<Process> started = new ArrayList<>();

	@Test
	public void aFrontEndHandsTheLogonTheSessionAndTheQueriesToItsBackEndAndWorksOnItsProcesses() throws Exception
	{
		// the back end and the front end start as README starts them, each in its own JVM and folder: the back end serves its
		// database over TCP (-Dsef.db.port), the front end points at both
		int bePort = freePort(), dbPort = freePort();
		try
		{
			WebClient be = start("be", bePort, "-Dsef.db.port=" + dbPort);
			WebClient web = start("fe", freePort(), "-DDEPLOY_AS_FE=true", "-DBE_ADDRESS=http://127.0.0.1:" + bePort,
					"-Dsef.db.url=jdbc:h2:tcp://127.0.0.1:" + dbPort + "/mem:sef;MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=INTERVAL,VALUE");
			// the single sign-on's ticket is the back end's; the front end hands the logon to it and shows its main page
			String ticket = be.call("appEntry.do?method=getSlaveLoginSSOTicketWithUser&appid=SEF&userId=admin&passWord=admin123", null, "UTF-8").body.trim();
			web.call("sso.do?fromsso=1&ssoticket=" + ticket, null, "UTF-8");
			assertTrue(web.body, web.body.contains("系统管理员(admin)"));
			Matcher key = Pattern.compile("var uuid = \"(\\w+)\"").matcher(web.body);
			assertTrue(web.body, key.find());
			String uuid = key.group(1), user = "&__usersession_uuid=" + uuid, worklist = web.link("待办任务");
			// its start form starts two leaves in the back end's database, of two days and of one
			String[] tid = new String[2], piid = new String[2];
			for (int i = 0; i < 2; i++)
			{
				web.call("process.do?method=doNewProcess&pdid=DEMO&bljgid=ORG1&sqr=admin&ts=" + (2 - i) + user, null, "UTF-8");
				JSONObject info = new JSONObject(new JSONObject(web.body).getString("newprocess_info"));
				tid[i] = info.getString("tid");
				piid[i] = info.getString("piid");
			}
			// the work list, opened on the front end, is the back end's: the user of its session, the tasks of its database
			web.call(worklist, null, "UTF-8");
			assertTrue(web.body, web.body.contains("process.do?method=enterWorkflowPanel&tid=" + tid[0] + "&") && web.body.contains("&tid=" + tid[1] + "&"));
			// mainFrame's 详情 of the first, its 业务概要's task, in the frame entrance, whose 主页 is the front end's main page: it names the user
			web.call("processDetail.do?__usersession_uuid=" + uuid + "&piid=" + piid[0] + "&method=enterViewProcess", null, "UTF-8");
			web.call(web.link("业务概要"), null, "UTF-8");
			String entrance = web.link("申请");
			web.call(entrance, null, "UTF-8");
			web.call(web.link("主页"), null, "UTF-8");
			assertTrue(web.body, web.body.contains("<div id=\"user\">系统管理员(admin)</div>") && web.body.contains("<form id=\"start\""));
			// a main page of a session key that is none says so
			assertTrue(web.body, web.call("mainFrame.jsp?__usersession_uuid=x" + uuid, null, "UTF-8").body.contains("<div id=\"user\">未登录</div>"));
			// each task's panel (the entrance's, and mainFrame's 办理 of the second): its business frame shows its process's variables
			for (int i = 0; i < 2; i++)
			{
				if (i == 0)
				{
					ProcessDemo.enter(web, uuid, entrance);
				}
				else
				{
					ProcessDemo.open(web, uuid, piid[1]);
				}
				assertTrue(web.body, web.body.contains("<input type=\"hidden\" name=\"tid\" value=\"" + tid[i] + "\"/>"));
				Matcher business = Pattern.compile("<iframe id=\"business\" src=\"([^\"]*)\"").matcher(web.body);
				assertTrue(web.body, business.find());
				web.call(business.group(1), null, "UTF-8");
				assertEquals(web.body, 200, web.status);
				assertTrue(web.body, web.body.contains("<tr><th>sqr</th><td>\nadmin\n</td></tr>") && web.body.contains("<tr><th>ts</th><td>\n" + (2 - i) + "\n</td></tr>"));
			}
			// a frame of a mistyped process shows its action's message, and no variables
			web.call(web.page.replace("piid=" + piid[1], "piid=x" + piid[1]), null, "UTF-8");
			assertEquals(web.body, 200, web.status);
			assertTrue(web.body, web.body.contains("say(answerOf(") && !web.body.contains("<th>"));
		}
		finally
		{
			for (Process p : started)
			{
				p.destroy();
				p.waitFor();
			}
		}
	}

	@Test
	public void aBackEndRestoresOnlyTheKindsOfObjectThatItsFrontEndSends() throws Exception
	{
		WebClient be = new WebClient();
		// a session value of the application's own kind is stored, as a front end's putObjectAlone stores it
		DataObject data = new DataObject();
		data.put("sqr", "admin");
		assertEquals("true", be.call("beSessionUtil.do", "method=putObjectAlone&objPutKey=data&objBase64Str=" + WebClient.enc(SerializeUtil.serialize(data)), "GBK").body);
		assertEquals("true", be.call("beSessionUtil.do?method=containsObjectAlone&containsObjAloneKey=data", null, "GBK").body);
		// a file name is neither a front end's session value nor its query: the back end restores it for neither, nor stores it
		String file = "&objBase64Str=" + WebClient.enc(SerializeUtil.serialize(new File("report.txt")));
		assertTrue(be.body, be.call("beSessionUtil.do", "method=putObjectAlone&objPutKey=report" + file, "GBK").body.contains("REJECTED"));
		assertEquals("false", be.call("beSessionUtil.do?method=containsObjectAlone&containsObjAloneKey=report", null, "GBK").body);
		assertTrue(be.body, be.call("beSql.do", "method=executeQuery" + file.replace("objBase64Str", "sqlObjBase64Str"), "GBK").body.contains("REJECTED"));
	}

	private static int freePort() throws Exception
	{
		try (ServerSocket s = new ServerSocket(0))
		{
			return s.getLocalPort();
		}
	}

	/** Starts the application as README does (WebAppServer's main), in its own folder, with the settings given; waits for it. */
	private WebClient start(String name, int port, String... settings) throws Exception
	{
		File work = new File(System.getProperty("sef.work", "target"), name), log = new File(work, name + ".log");
		work.mkdirs();
		List<String> command = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Dfile.encoding=GBK",
				"-Dsef.port=" + port, "-Dsef.work=" + work));
		command.addAll(Arrays.asList(settings));
		command.addAll(Arrays.asList("-cp", System.getProperty("java.class.path"), WebAppServer.class.getName()));
		Process p = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log).start();
		started.add(p);
		for (int i = 0; i < 480 && !new String(Files.readAllBytes(log.toPath()), "GBK").contains("sef started: "); i++)
		{
			assertTrue(new String(Files.readAllBytes(log.toPath()), "GBK"), p.isAlive());
			Thread.sleep(500);
		}
		return new WebClient("http://127.0.0.1:" + port + "/sef/");
	}
}
