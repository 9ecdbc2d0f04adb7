package com.solvovex.framework.dataView;

import static org.junit.Assert.assertTrue;

import com.solvovex.framework.WebClient;

import org.junit.Test;

public class DataViewControlerTest
{
	@Test
	public void sqlConsoleShowsTheRowsAndRunsNoChange() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		web.call("dataView.do?method=tryToExecuteSqlWithIn300&__usersession_uuid=" + uuid, "trysqlstr="
				+ WebClient.enc("select csbh, csz from sep.syspara"), "UTF-8");
		assertTrue(web.body, web.body.contains("<td>FORMAL_RUN_DB</td>") && web.body.contains("1/1"));
		web.call("dataView.do?method=tryToExecuteSqlWithIn300&__usersession_uuid=" + uuid, "trysqlstr="
				+ WebClient.enc("delete from sep.syspara"), "UTF-8");
		web.call("dataView.do?method=tryToExecuteSqlAll&__usersession_uuid=" + uuid, "trysqlstr="
				+ WebClient.enc("select csbh from sep.syspara"), "UTF-8");
		assertTrue(web.body, web.body.contains("<td>FORMAL_RUN_DB</td>"));
	}
}
