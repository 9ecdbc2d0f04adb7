package com.solvovex.apps.process.detail.debug;

import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.WebClient;

import org.junit.Test;

public class PiVAPControllerTest
{
	@Test
	public void consolesShowAnInstancesVariablesAndItsDefinitionTables() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		String piid = ProcessDemo.start(web, uuid, 6).getString("piid");
		web.call("sefpivap.do?method=fwPageProcessVarJsp&piid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>sqr</td><td>申请人</td><td>admin</td>") && web.body.contains("<td>6</td>"));
		web.call("seftable.do?method=fwMultiLineResultJSP&pdaid=DEMO.1&table=TASK_POINT&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<th title=\"CHARACTER VARYING\">task_def_key_</th>") && web.body.contains("<td>DEMO_SP</td>"));
	}
}
