/*
 * Checks that REVIEW gets back the result of the DEMO leave it calls: the review's application is
 * completed, the called leave is found by its caller in the engine's history, then applied for and
 * approved, and the ended review must hold spjg as 同意.
 */
package com.solvovex.apps.process.component.cat.publicUT.analysisCATFruit;

import static org.junit.Assert.assertEquals;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.WebClient;
import com.solvovex.framework.util.Sql;

import org.json.JSONObject;
import org.junit.Test;

public class AnalysisCATFruitATOTest
{
	/**
	 * Completes the instance's oldest running task by btn_goNext, passing piid as both eid and
	 * piid, then runs the instance's automatic tasks; returns that last call's body.
	 */
	private static String complete(WebClient web, String uuid, String piid, String tpid, String pdaid) throws Exception
	{
		String tid = ProcessDemo.tasks(piid).getString(0, "tid");
		web.call("process.do?method=completeTask&FlowPath=btn_goNext&tid=" + tid + "&eid=" + piid + "&piid=" + piid + "&tpid=" + tpid
				+ "&pdaid=" + pdaid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		web.call("process.do?method=doAUTAboutPI&piid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		return web.body;
	}

	@Test
	public void calledProcessHandsItsResultBackToTheCaller() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		ProcessDemo.publish();
		// a review of its own applicant: another test's review of admin may still run, which would make this start a duplicate
		web.call("process.do?method=doNewProcess&bljgid=ORG1&pdid=REVIEW&sqr=zhaoliu&ts=3&__usersession_uuid=" + uuid, null, "UTF-8");
		String piid = new JSONObject(new JSONObject(web.body).getString("newprocess_info")).getString("piid");
		complete(web, uuid, piid, "REVIEW.1.SQ", "REVIEW.1");

		// the review called a leave: it is applied for and approved
		Sql sql = new Sql();
		// The history table finds the child by its super instance whether or not it is still
		// running.
		sql.setSql("select proc_inst_id_ piid from activiti.act_hi_procinst where super_process_instance_id_ = ?");
		sql.setString(1, piid);
		String leave = sql.executeQuery().getString(0, "piid");
		complete(web, uuid, leave, "DEMO.1.SQ", "DEMO.1");
		complete(web, uuid, leave, "DEMO.1.SP", "DEMO.1");
		// The leave's completions ran only the leave's own automatic tasks; this runs the
		// review's.
		web.call("process.do?method=doAUTAboutPI&piid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8");

		// Requiring end_time_ keeps out the variable of a review still running, so the check
		// passes only once the review has ended.
		sql.setSql("select t.text_ from activiti.act_hi_varinst t, activiti.act_hi_procinst p where t.proc_inst_id_ = p.proc_inst_id_ "
				+ "and p.proc_inst_id_ = ? and p.end_time_ is not null and t.name_ = 'spjg'");
		sql.setString(1, piid);
		assertEquals("同意", sql.executeQuery().getString(0, "text_"));
	}
}
