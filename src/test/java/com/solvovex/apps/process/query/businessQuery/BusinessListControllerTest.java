package com.solvovex.apps.process.query.businessQuery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.WebClient;
import com.solvovex.framework.util.Sql;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class BusinessListControllerTest
{
	@Test
	public void finishedProcessIsListedWithItsEnd() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		String piid = ProcessDemo.startToApproval(web, uuid, null);
		String tid = ProcessDemo.tasks(piid).getString(0, "tid");
		web.call("process.do?method=completeTask&FlowPath=btn_goNext&tid=" + tid + "&eid=" + piid + "&piid=" + piid
				+ "&tpid=DEMO.1.SP&pdaid=DEMO.1&__usersession_uuid=" + uuid, null, "UTF-8");
		// the end of the process clears what it kept beside the engine
		Sql sql = new Sql();
		sql.setSql("select piid from bpzone.pi_addition where piid = ?");
		sql.setString(1, piid);
		assertEquals(0, sql.executeQuery().rowCount());

		web.call("businessList.do?method=queryBusinesslist&_business_pdid=DEMO&_process_var_ts=3&__usersession_uuid=" + uuid, null, "UTF-8");
		JSONArray list = new JSONArray(web.body);
		JSONObject found = null;
		for (int i = 0; i < list.length(); i++)
		{
			if (piid.equals(list.getJSONObject(i).getString("piid")))
			{
				found = list.getJSONObject(i);
			}
		}
		assertEquals("2", found.getString("pistatus"));
		assertTrue(found.getString("petime").length() > 0);
		assertEquals("请假", found.getString("pdlabel"));
	}
}
