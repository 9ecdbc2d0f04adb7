package com.solvovex.apps.process;

import com.solvovex.apps.process.engine.ProcessEngineAPI;
import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.framework.WebAppServer;
import com.solvovex.framework.WebClient;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import java.io.InputStream;
import java.net.URI;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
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
		return start(web, uuid, "DEMO", "sqr=admin&ts=" + days);
	}

	/** Starts a process in ORG1 with the variables given (name=value&...); returns the doNewProcess answer's info (tid, piid). */
	public static JSONObject start(WebClient web, String uuid, String pdid, String variables) throws Exception
	{
		publish();
		web.call("process.do?method=doNewProcess&bljgid=ORG1&pdid=" + pdid + "&" + variables + "&__usersession_uuid=" + uuid, null, "UTF-8");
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

	/** The hidden fields of the shown page's form with the given id, as the form sends them (name=value&...). */
	public static String form(String page, String id) throws Exception
	{
		Matcher form = Pattern.compile("<form id=\"" + id + "\"[\\s\\S]*?</form>").matcher(page);
		if (!form.find())
		{
			throw new AssertionError("no form " + id + " on " + page);
		}
		StringBuilder fields = new StringBuilder();
		for (Matcher input = Pattern.compile("<input type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\"/>").matcher(form.group()); input.find();)
		{
			fields.append(fields.length() == 0 ? "" : "&").append(input.group(1)).append('=').append(WebClient.enc(input.group(2)));
		}
		return fields.toString();
	}

	/** Opens the user's task of a process by mainFrame's 办理 (the entrance without frame, by its piid), up to the task's panel. */
	public static void open(WebClient web, String uuid, String piid) throws Exception
	{
		enter(web, uuid, "process.do?__usersession_uuid=" + uuid + "&piid=" + piid + "&method=forwardDoTaskWithoutFrameEntrance");
	}

	/**
	 * Opens a task's entrance (its address as a page gives it) and, as the entrance's script does, the panel of its task: the
	 * user's task of the process where it names only a piid (getActiveTaskByPiid), still active (checkTiIsActive) and the
	 * user's to work (getTaskAllInfo), whose address the browser sends encoded.
	 */
	public static void enter(WebClient web, String uuid, String entrance) throws Exception
	{
		web.call(entrance, null, "UTF-8");
		Matcher task = Pattern.compile("tid = \"(\\w*)\", piid = \"(\\w*)\"").matcher(web.body);
		if (!task.find() || !web.body.contains("<script src=\"jsp/workflow/task.js\"></script>"))
		{
			throw new AssertionError(web.body);
		}
		String tid = task.group(1), user = "&__usersession_uuid=" + uuid;
		if ("null".equals(tid))
		{
			tid = new JSONArray(web.call("process.do", "method=getActiveTaskByPiid&piid=" + task.group(2) + user, "UTF-8").body).getJSONObject(0).getString("tid");
		}
		if (!"1".equals(new JSONObject(web.call("process.do", "method=checkTiIsActive&tid=" + tid + user, "UTF-8").body).getString("isActive")))
		{
			throw new AssertionError("task " + tid + " not active");
		}
		JSONObject info = new JSONObject(web.call("process.do", "method=getTaskAllInfo&tid=" + tid + user, "UTF-8").body);
		if (!info.getBoolean("enable"))
		{
			throw new AssertionError(info.toString());
		}
		String[] url = info.getString("currenturl").split("\\?", 2);
		web.call(new URI(null, null, url[0], url[1] + user, null).toASCIIString(), null, "UTF-8");
	}

	/** The address the panel opens after a submission whose flow token names the task to open: that task's entrance without frame. */
	public static String next(JSONObject token, String uuid) throws Exception
	{
		return "process.do?method=forwardDoTaskWithoutFrameEntrance&tid=" + token.getString("tidToOpen") + "&__usersession_uuid=" + uuid;
	}

	/**
	 * Submits a task's panel (the page) by one of its buttons as its script does, with the approval's result and opinion where given
	 * (spjg=...&spyj=...): the claim checked (checkClaim; where it fails, the answer is getClaimInfo's), the approval saved, the
	 * task completed, the process's automatic tasks run; the answer is the flow token the panel goes on by.
	 */
	public static JSONObject submit(WebClient web, String panel, String button, String approval) throws Exception
	{
		String task = "FlowPath=" + button + "&" + form(panel, "task") + (approval == null ? "" : "&" + approval);
		if (!"true".equals(web.call("process.do", task.replace("method=completeTask", "method=checkClaim"), "UTF-8").body.trim()))
		{
			return new JSONObject(web.call("process.do", task.replace("method=completeTask", "method=getClaimInfo"), "UTF-8").body);
		}
		if (approval != null)
		{
			web.call("process.do", task.replace("method=completeTask", "method=doSaveApproveLog"), "UTF-8");
		}
		if (!"1".equals(web.call("process.do", task, "UTF-8").body.trim()))
		{
			throw new AssertionError(web.body);
		}
		web.call("process.do", task.replace("method=completeTask", "method=doAUTAboutPI"), "UTF-8");
		return new JSONObject(web.call("flowToken.do", task.replace("method=completeTask", "method=getFlowToken"), "UTF-8").body);
	}
}
