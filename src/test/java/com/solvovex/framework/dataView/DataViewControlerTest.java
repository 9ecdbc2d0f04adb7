/*
 * Exercises the data view's SQL console by posting trysqlstr to its limited run, full run and
 * export, and checks that a non-query statement is refused. The second test checks the 300-row
 * cap. H2's system_range(1, 301) yields 301 rows, so the limited run reports 300/301. The 全部 link
 * found on that page reruns the same statement in full and reports 301/301. Each test logs on
 * first to get the session key passed in every URL.
 */
package com.solvovex.framework.dataView;

import static org.junit.Assert.assertTrue;

import com.solvovex.framework.WebClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class DataViewControlerTest
{
	@Test
	public void sqlConsoleShowsTheRowsAndRunsNoChange() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		// the system monitor's query form runs it in the data view, or gives its text as a file
		web.call(web.link("系统监控"), null, "UTF-8");
		for (String action : new String[] { "tryToExecuteSqlWithIn300", "tryToExecuteSqlAll", "exportToFile" })
		{
			// All three actions share one form and differ only in the method value their button
			// submits.
			assertTrue(web.body, web.body.contains("<button formaction=\"dataView.do\" name=\"method\" value=\"" + action + "\">"));
		}
		web.call("dataView.do?method=tryToExecuteSqlWithIn300&__usersession_uuid=" + uuid, "trysqlstr="
				+ WebClient.enc("select csbh, csz from sep.syspara"), "UTF-8");
		assertTrue(web.body, web.body.contains("<td>FORMAL_RUN_DB</td>") && web.body.contains("1/1"));
		web.call("dataView.do?method=exportToFile&__usersession_uuid=" + uuid, "trysqlstr="
				+ WebClient.enc("select csbh, csz from sep.syspara where csbh = 'FORMAL_RUN_DB'"), "UTF-8");
		// The export returns the statement text itself, reformatted with a line break before from
		// and before where.
		assertTrue(web.body, web.body.contains("select csbh, csz\nfrom sep.syspara\nwhere csbh = 'FORMAL_RUN_DB'"));
		web.call("dataView.do?method=tryToExecuteSqlWithIn300&__usersession_uuid=" + uuid, "trysqlstr="
				+ WebClient.enc("delete from sep.syspara"), "UTF-8");
		// Only the refusal message is asserted, not that the table was left untouched.
		assertTrue(web.body, web.body.contains("<div id=\"message\">试执行的sql只能用作查询"));
		web.call("dataView.do?method=tryToExecuteSqlAll&__usersession_uuid=" + uuid, "trysqlstr="
				+ WebClient.enc("select csbh from sep.syspara"), "UTF-8");
		assertTrue(web.body, web.body.contains("<td>FORMAL_RUN_DB</td>"));
	}

	@Test
	public void allRowsLinkRunsTheSameSql() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		web.call("dataView.do?method=tryToExecuteSqlWithIn300&__usersession_uuid=" + uuid, "trysqlstr="
				+ WebClient.enc("select x from system_range(1, 301)"), "UTF-8");
		assertTrue(web.body, web.body.contains("300/301"));
		Matcher all = Pattern.compile("href=\"(dataView\\.do\\?method=tryToExecuteSqlAll[^\"]*)\">全部").matcher(web.body);
		assertTrue(web.body, all.find());
		// The href is used as found, as a path below /sef/, so the full run gets exactly the
		// parameters the page put into it.
		web.call(all.group(1), null, "UTF-8");
		assertTrue(web.body, web.body.contains("301/301") && web.body.contains("<td>301</td>"));
	}
}
