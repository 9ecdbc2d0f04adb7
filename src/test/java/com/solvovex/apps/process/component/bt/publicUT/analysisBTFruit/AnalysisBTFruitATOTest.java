package com.solvovex.apps.process.component.bt.publicUT.analysisBTFruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.apps.process.component.receivetask.pwo.NormalReceivetaskPWO;
import com.solvovex.framework.WebClient;
import com.solvovex.framework.pwe.core.PlanedWorkEngine;
import com.solvovex.framework.pwe.core.PweMapUtil;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import org.json.JSONObject;
import org.junit.Test;

public class AnalysisBTFruitATOTest
{
	@Test
	public void backgroundTaskOfAProcessRunsAndItsOutcomeComesBack() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		ProcessDemo.publish();
		web.call("process.do?method=doNewProcess&bljgid=ORG1&pdid=BTREVIEW&sqr=admin&ts=8&__usersession_uuid=" + uuid, null, "UTF-8");
		JSONObject info = new JSONObject(new JSONObject(web.body).getString("newprocess_info"));
		String piid = info.getString("piid");
		web.call("process.do?method=completeTask&FlowPath=btn_goNext&tid=" + info.getString("tid") + "&eid=" + piid + "&piid=" + piid
				+ "&tpid=BTREVIEW.1.SQ&pdaid=BTREVIEW.1&__usersession_uuid=" + uuid, null, "UTF-8");
		web.call("process.do?method=doAUTAboutPI&piid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8");

		// the background task was registered for the process; its page (of the called background-task process) runs it, and the waiting
		// process is told it is done
		Sql sql = new Sql();
		sql.setSql("select btid, btlabel from bpzone.btlist where piid = ?");
		sql.setString(1, piid);
		DataStore bt = sql.executeQuery();
		assertEquals("BT-admin", bt.getString(0, "btlabel"));
		sql.setSql("select proc_inst_id_ piid from activiti.act_hi_procinst where super_process_instance_id_ = ?");
		sql.setString(1, piid);
		String child = sql.executeQuery().getString(0, "piid");
		// the detail's child-process tab opens the called process's detail, which offers its background-task tab
		web.call("processDetail.do?method=forwardSubProcess&piid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("processDetail.do?method=enterViewProcess&piid=" + child + "&"));
		web.call("processDetail.do?method=enterViewProcess&piid=" + child + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("&method=forwardBT\">"));
		web.call("processDetail.do?method=forwardBT&piid=" + child + "&__usersession_uuid=" + uuid, null, "UTF-8");
		String run = "<input type=\"hidden\" name=\"btid\" value=\"" + bt.getString(0, "btid") + "\"/>";
		assertTrue(web.body, web.body.contains("<input type=\"hidden\" name=\"method\" value=\"handleBT\"/>\n" + run));
		web.call("processDetail.do", "method=handleBT&btid=" + bt.getString(0, "btid") + "&piid=" + child + "&__usersession_uuid=" + uuid, "UTF-8");
		sql.setSql("select btflag from bpzone.btlist where btid = ? and btflag = '2'");
		sql.setString(1, bt.getString(0, "btid"));
		for (int i = 0; i < 100 && sql.executeQuery().rowCount() == 0; i++)
		{
			Thread.sleep(100);
		}
		// the receive-task polling, as planned work of the application
		sql.setSql("insert into pwe.planed_work_define (pwdid, pwdname, appinstanceid, availableflag, executeworkclass) values ('RT', 'RT', 'SEF', '1', ?)");
		sql.setString(1, NormalReceivetaskPWO.class.getName());
		sql.executeUpdate();
		sql.setSql("insert into pwe.planed_work_instance (pwiid, pwdid, pwiname) values ('RT1', 'RT', 'RT')");
		sql.executeUpdate();
		sql.setSql("insert into pwe.planed_work_trigger (pwdid, startclock, startminute, endclock, endminute, interval) values ('RT', 0, 0, 24, 0, 0)");
		sql.executeUpdate();
		PweMapUtil.loadPWEMap();
		PlanedWorkEngine.getInstance().loadWork(PweMapUtil.get("RT1"));
		web.call("pwe.do?method=dowork&pwiid=RT1&__usersession_uuid=" + uuid, null, "UTF-8");

		sql.setSql("select t.text_ from activiti.act_hi_varinst t, activiti.act_hi_procinst p where t.proc_inst_id_ = p.proc_inst_id_ "
				+ "and p.proc_inst_id_ = ? and p.end_time_ is not null and t.name_ = 'btflag'");
		sql.setString(1, piid);
		DataStore flag = sql.executeQuery();
		for (int i = 0; i < 100 && flag.rowCount() == 0; i++)
		{
			Thread.sleep(100);
			flag = sql.executeQuery();
		}
		assertEquals("2", flag.getString(0, "text_"));
	}
}
