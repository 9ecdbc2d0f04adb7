package com.solvovex.apps.process;

import com.solvovex.apps.process.engine.ProcessEngineAPI;
import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.framework.WebAppServer;
import com.solvovex.framework.WebClient;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import java.io.InputStream;
import java.util.Scanner;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;

/**
 * The tests' processes DEMO, REVIEW (which calls DEMO), BTREVIEW (with its background task BT) and PAY (which calls the
 * net-bank payment IPAY):
 * published once (their bpzone rows from process/*.sql, their BPMN deployed to the engine, the diagram it
 * draws stored as theirs); DEMO
 * started over HTTP by admin of institution ORG1.
 */
public class ProcessDemo
{
	private static boolean published;

	public static synchronized void publish() throws Exception
	{
		WebAppServer.url();
		if (published)
		{
			return;
		}
		for (String process : new String[] { "demo", "review", "btreview", "pay" })
		{
			InputStream in = ProcessDemo.class.getResourceAsStream("/process/" + process + ".sql");
			String script = new Scanner(in, "UTF-8").useDelimiter("\\A").next().replaceAll("(?m)^--.*$", "");
			Sql sql = new Sql();
			for (String statement : script.split(";"))
			{
				if (statement.trim().length() > 0)
				{
					sql.setSql(statement);
					sql.executeUpdate();
				}
			}
			ProcessEngineAPI.getProcessEngine().getRepositoryService().createDeployment().addClasspathResource("process/" + process + ".bpmn")
					.deploy();
		}
		// each version's diagram, as the engine draws it, is its own and its task points' duty-position diagram
		Sql sql = new Sql();
		sql.setSql("select pdaid from bpzone.process_define_in_activiti");
		DataStore pdas = sql.executeQuery();
		for (int i = 0; i < pdas.rowCount(); i++)
		{
			String pdaid = pdas.getString(i, "pdaid");
			InputStream png = (InputStream) WorkflowAPI.getDefaultWorkflowAPI().viewProcessDiagramByPdid(pdaid).get("imageStream");
			byte[] diagram = IOUtils.toByteArray(png);
			for (String table : new String[] { "process_define_in_activiti", "task_point" })
			{
				sql.setSql("update bpzone." + table + " set dpmnpng = ? where pdaid = ?");
				sql.setBlob(1, diagram);
				sql.setString(2, pdaid);
				sql.executeUpdate();
			}
		}
		published = true;
	}

	/** Starts a leave of the given days for admin; returns the doNewProcess answer's info (tid, piid). */
	public static JSONObject start(WebClient web, String uuid, int days) throws Exception
	{
		publish();
		web.call("process.do?method=doNewProcess&bljgid=ORG1&pdid=DEMO&sqr=admin&ts=" + days + "&__usersession_uuid=" + uuid, null, "UTF-8");
		if (!web.body.startsWith("{"))
		{
			throw new AssertionError(web.body);
		}
		JSONObject answer = new JSONObject(web.body);
		if (!"1".equals(answer.getString("newprocess_code")))
		{
			throw new AssertionError(web.body);
		}
		return new JSONObject(answer.getString("newprocess_info"));
	}

	/** Starts a leave of three days, which the approval's watchdog leaves to the approver, up to its approval. */
	public static String startToApproval(WebClient web, String uuid, String comment) throws Exception
	{
		return startToApproval(web, uuid, 3, comment);
	}

	/** Starts a leave and completes its application; the automatic registration passes it on to the approval. */
	public static String startToApproval(WebClient web, String uuid, int days, String comment) throws Exception
	{
		JSONObject info = start(web, uuid, days);
		String piid = info.getString("piid");
		String tid = info.getString("tid");
		String task = "&tid=" + tid + "&piid=" + piid + "&tpid=DEMO.1.SQ&__usersession_uuid=" + uuid;
		if (comment != null)
		{
			web.call("process.do?method=doSaveApproveLog&spjg=1&spyj=" + WebClient.enc(comment) + task, null, "UTF-8");
		}
		web.call("process.do?method=completeTask&FlowPath=btn_goNext&eid=" + piid + "&pdaid=DEMO.1" + task, null, "UTF-8");
		web.call("process.do?method=doAUTAboutPI&piid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		return piid;
	}

	/** The running tasks of an instance (tid, task key), oldest first. */
	public static DataStore tasks(String piid) throws Exception
	{
		Sql sql = new Sql();
		sql.setSql("select id_ tid, task_def_key_ tkey from activiti.act_ru_task where proc_inst_id_ = ? order by create_time_");
		sql.setString(1, piid);
		return sql.executeQuery();
	}
}
