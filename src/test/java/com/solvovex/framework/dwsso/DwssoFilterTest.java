/*
 * Exercises single sign-on through the application's own endpoints. appEntry.do issues a ticket
 * for a user and password, sso.do exchanges that ticket for a logged-on main page, and appEntry.do
 * maps entry ids to their URLs. The two helpers are shared by all three tests: one asks for a
 * ticket, and the other takes the session key that the main page's script declares.
 */
package com.solvovex.framework.dwsso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.framework.WebClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class DwssoFilterTest
{
	private static String ticket(WebClient web, String password) throws Exception
	{
		// The trimmed body is the whole answer: a ticket for the right password, or the error text
		// for a wrong one.
		return web.call("appEntry.do?method=getSlaveLoginSSOTicketWithUser&appid=SEF&userId=admin&passWord=" + password, null, "UTF-8").body.trim();
	}

	private static String usersession(String body)
	{
		// A page without a var uuid line fails the test here; \w+ limits the key to letters,
		// digits and underscores.
		Matcher m = Pattern.compile("var uuid = \"(\\w+)\"").matcher(body);
		assertTrue(body, m.find());
		return m.group(1);
	}

	@Test
	public void ticketLogsOnOnceAndOpensTheMainPage() throws Exception
	{
		WebClient web = new WebClient();
		String ticket = ticket(web, "admin123");
		web.call("sso.do?fromsso=1&ssoticket=" + ticket, null, "UTF-8");
		// it shows the user, not the user's session key
		assertTrue(web.body, web.body.contains("系统管理员(admin)") && !web.body.contains(">" + usersession(web.body) + "<"));
		// a ticket is good for one logon
		web.call("sso.do?fromsso=1&ssoticket=" + ticket, null, "UTF-8");
		assertTrue(web.body, web.body.contains("alert(") && web.body.contains("票据无效"));
	}

	@Test
	public void wrongPasswordGetsNoTicket() throws Exception
	{
		WebClient web = new WebClient();
		assertTrue(ticket(web, "wrong").contains("用户名或密码错误"));
	}

	@Test
	public void appEntryGivesTheEntrysUrl() throws Exception
	{
		WebClient web = new WebClient();
		String ticket = ticket(web, "admin123");
		// Logging on with an entryid still yields a main page whose session key the getAPPUrl
		// calls then need.
		web.call("sso.do?fromsso=1&entryid=updateLog&ssoticket=" + ticket, null, "UTF-8");
		String uuid = usersession(web.body);
		web.call("appEntry.do?method=getAPPUrl&entryid=updateLog&__usersession_uuid=" + uuid, null, "UTF-8");
		assertEquals("jsp/updateLog/showUpdateLog.jsp", web.body.trim());
		web.call("appEntry.do?method=getAPPUrl&entryid=pweMonitor&__usersession_uuid=" + uuid, null, "UTF-8");
		assertEquals("pwe.do?method=openPweMonitor", web.body.trim());
		// an entry that isn't configured answers an error page, not an empty URL
		web.call("appEntry.do?method=getAPPUrl&entryid=noSuchEntry&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<div id=\"message\">切入点【noSuchEntry】未配置"));
	}
}
