/*
 * Checks that an applicant can have only one running review. Before any start the check counts
 * none; after one start it counts one and names that instance. A second identical start request is
 * answered with code 5 and the first instance's piid instead of a new one.
 */
package com.solvovex.apps.process.component.yztdlc;

import static org.junit.Assert.assertEquals;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.apps.process.util.ProcessUtil;
import com.solvovex.framework.WebClient;
import com.solvovex.framework.util.DataObject;

import org.json.JSONObject;
import org.junit.Test;

public class YztdlcBPOTest
{
	@Test
	public void oneReviewAtATimeForAnApplicant() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		ProcessDemo.publish();
		DataObject po = new DataObject();
		po.put("sqr", "wangwu");
		assertEquals(0, ProcessUtil.checkPOForNewProcess("", "ORG1", "REVIEW", po).getInt("picount"));
		// The same request is sent twice, so the second start differs from the first only in
		// timing.
		String start = "process.do?method=doNewProcess&bljgid=ORG1&pdid=REVIEW&sqr=wangwu&ts=1&__usersession_uuid=" + uuid;
		web.call(start, null, "UTF-8");
		String piid = new JSONObject(new JSONObject(web.body).getString("newprocess_info")).getString("piid");

		DataObject check = ProcessUtil.checkPOForNewProcess("", "ORG1", "REVIEW", po);
		assertEquals(1, check.getInt("picount"));
		assertEquals(piid, check.getString("piid"));
		web.call(start, null, "UTF-8");
		JSONObject answer = new JSONObject(web.body);
		assertEquals("5", answer.getString("newprocess_code"));
		assertEquals(piid, new JSONObject(answer.getString("newprocess_info")).getString("piid"));
	}
}
