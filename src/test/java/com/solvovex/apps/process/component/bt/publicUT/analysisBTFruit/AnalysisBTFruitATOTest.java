package com.solvovex.apps.process.component.bt.publicUT.analysisBTFruit;

import static org.junit.Assert.assertEquals;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.apps.process.component.tpwatchdog.TPWatchdogExecutor;
import com.solvovex.framework.WebClient;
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

		// the background task was registered for the process; it runs, and the waiting process's watchdog sees it done
		Sql sql = new Sql();
		sql.setSql("select btid, btlabel from bpzone.btlist where piid = ?");
		sql.setString(1, piid);
		DataStore bt = sql.executeQuery();
		assertEquals("BT-admin", bt.getString(0, "btlabel"));
		web.call("processDetail.do?method=handleBT&btid=" + bt.getString(0, "btid") + "&__usersession_uuid=" + uuid, null, "UTF-8");
		sql.setSql("select btflag from bpzone.btlist where btid = ? and btflag = '2'");
		sql.setString(1, bt.getString(0, "btid"));
		for (int i = 0; i < 100 && sql.executeQuery().rowCount() == 0; i++)
		{
			Thread.sleep(100);
		}
		sql.setSql("select t.id_ from activiti.act_ru_task t, activiti.act_hi_procinst p where t.proc_inst_id_ = p.proc_inst_id_ "
				+ "and p.super_process_instance_id_ = ?");
		sql.setString(1, piid);
		new TPWatchdogExecutor().executeWatchdog(sql.executeQuery().getString(0, "id_"));

		sql.setSql("select t.text_ from activiti.act_hi_varinst t, activiti.act_hi_procinst p where t.proc_inst_id_ = p.proc_inst_id_ "
				+ "and p.proc_inst_id_ = ? and p.end_time_ is not null and t.name_ = 'btflag'");
		sql.setString(1, piid);
		assertEquals("2", sql.executeQuery().getString(0, "text_"));
	}
}
