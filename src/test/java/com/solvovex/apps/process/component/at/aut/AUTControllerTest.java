package com.solvovex.apps.process.component.at.aut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.WebClient;

import org.json.JSONObject;
import org.junit.Test;

public class AUTControllerTest
{
	@Test
	public void failedAutomaticTaskShowsItsReportAndStays() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		JSONObject info = ProcessDemo.start(web, uuid, 0);
		String piid = info.getString("piid");
		web.call("process.do?method=completeTask&FlowPath=btn_goNext&tid=" + info.getString("tid") + "&eid=" + piid + "&piid=" + piid
				+ "&tpid=DEMO.1.SQ&pdaid=DEMO.1&__usersession_uuid=" + uuid, null, "UTF-8");
		web.call("process.do?method=doAUTAboutPI&piid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		// the registration refused the leave: the automatic task waits
		assertEquals("DEMO_AUT", ProcessDemo.tasks(piid).getString(0, "tkey"));
		String aut = "aut.do?tid=" + ProcessDemo.tasks(piid).getString(0, "tid") + "&__usersession_uuid=" + uuid + "&method=";
		web.call(aut + "fwAUTUTC", null, "UTF-8");
		assertTrue(web.body, web.body.contains("<div id=\"proceduredone\">2</div>") && web.body.contains("请假天数为0，不能登记"));
		web.call(aut + "redoAUT", null, "UTF-8");
		assertEquals("2", new JSONObject(web.body).getString("proceduredone"));
	}
}
