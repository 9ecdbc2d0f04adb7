/*
 * Wraps one shared Activiti process engine behind an API for starting process instances,
 * completing and claiming tasks, reading and writing process and execution variables, naming task
 * handlers, and rendering process diagrams. The engine is built once by the static, synchronized
 * createProcessEngine. That method checks the apptype row in bpzone.syspara, clears bean caches in
 * TestZone, loads the workflow configuration, compares database URLs, optionally decrypts the
 * credentials, and registers the completion listeners. Every instance takes its service fields
 * from that shared engine. Most reads use Activiti's query API, but some go straight to activiti.*
 * and bpzone.* tables through Sql. Where an instance may be running or finished, the code checks
 * the runtime side first and falls back to history.
 */
package com.solvovex.apps.process.engine;

import com.solvovex.apps.process.bean.ActivitiGroupDefine;
import com.solvovex.apps.process.bean.ActivitiUserDefine;
import com.solvovex.apps.process.bean.TDBean;
import com.solvovex.apps.process.bean.TIBean;
import com.solvovex.apps.process.listener.ActivityCompleteEventListener;
import com.solvovex.apps.process.listener.ProcessCompleteEventListener;
import com.solvovex.apps.process.util.ProcessTool;
import com.solvovex.framework.cache.CacheUtil;
import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.deployConfig.DeployPluginNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DBUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.PathUtil;
import com.solvovex.framework.util.SecUtil;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.database.DatabaseSessionUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.activiti.bpmn.model.BpmnModel;
import org.activiti.engine.HistoryService;
import org.activiti.engine.IdentityService;
import org.activiti.engine.ProcessEngine;
import org.activiti.engine.ProcessEngineConfiguration;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.delegate.event.ActivitiEventType;
import org.activiti.engine.history.HistoricIdentityLink;
import org.activiti.engine.history.HistoricProcessInstance;
import org.activiti.engine.history.HistoricProcessInstanceQuery;
import org.activiti.engine.history.HistoricTaskInstance;
import org.activiti.engine.history.HistoricTaskInstanceQuery;
import org.activiti.engine.history.HistoricVariableInstance;
import org.activiti.engine.history.HistoricVariableInstanceQuery;
import org.activiti.engine.identity.Group;
import org.activiti.engine.identity.GroupQuery;
import org.activiti.engine.identity.User;
import org.activiti.engine.identity.UserQuery;
import org.activiti.engine.repository.ProcessDefinition;
import org.activiti.engine.repository.ProcessDefinitionQuery;
import org.activiti.engine.runtime.Execution;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.runtime.ProcessInstanceQuery;
import org.activiti.engine.task.Comment;
import org.activiti.engine.task.Task;
import org.activiti.engine.task.TaskQuery;
import org.activiti.image.ProcessDiagramGenerator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProcessEngineAPI implements ProcessEngineInterface {
	/**
	 * Shared by every instance and null until createProcessEngine first builds it.
	 * viewProcessDiagramRun and viewProcessDiagramByPdid read this field directly. That works
	 * because the service field initializers below have already forced creation by the time any
	 * instance method runs.
	 */
	private static ProcessEngine processEngine = null;
	/**
	 * Instance handed out by getDefaultprocessEngineAPI. Instances built through the public
	 * constructor are separate objects, but their services still come from the same static engine.
	 */
	private static ProcessEngineAPI processEngineapi = null;
	ProcessTool proutil = new ProcessTool();
	/**
	 * Each service field calls createProcessEngine while the instance is being constructed, so the
	 * first ProcessEngineAPI ever created builds the engine. Later calls only return the already
	 * built engine because of its null check.
	 */
	private RuntimeService runtimeSer = createProcessEngine().getRuntimeService();
	private RepositoryService repositorySer = createProcessEngine().getRepositoryService();
	private HistoryService historySer = createProcessEngine().getHistoryService();
	private TaskService taskSer = createProcessEngine().getTaskService();
	private IdentityService identitySer = createProcessEngine().getIdentityService();

	/**
	 * Reads every row of bpzone.dataversion and clears the cache map named by the given prefix, a
	 * dot and that row's value. With prefix "tdbean" and rows "1" and "2", it clears "tdbean.1"
	 * and "tdbean.2". An empty table clears nothing.
	 */
	public static void clearAllDataVersion(String cache) throws Exception {
		Sql sql = new Sql();
		StringBuffer sql2 = new StringBuffer();
		sql.setSql(sql2.append(" SELECT t.dataversion FROM bpzone.dataversion t ").toString());
		DataStore ds = sql.executeQuery();
		for (int i = 0; i < ds.rowCount(); i++) {
			String dataversion = ds.getString(i, "dataversion");
			String cachename = cache + "." + dataversion;
			CacheUtil.getCacheMap(cachename).clear();
		}
	}

	/**
	 * Builds the engine at most once; the lock keeps two first callers from both building it. Each
	 * apptype check throws AppException, but the catches below only print the error. So a missing
	 * or invalid apptype, or a failed cache clear, never stops the engine from being built.
	 */
	public static synchronized ProcessEngine createProcessEngine() {
		if (processEngine == null) {
			try {
				Sql sql = new Sql();
				sql.setSql(" select config_value from bpzone.syspara where config_name = 'apptype' ");
				DataStore ds = sql.executeQuery();
				// The apptype must be exactly one row, non-empty, and exactly "TestZone" or
				// "RunZone" (case-sensitive). Any other case raises one of the four exceptions,
				// which land in the printing catch.
				if (ds == null || ds.rowCount() == 0) {
					throw new AppException("BPZone.syspara中未配置apptype。");
				}
				if (ds.rowCount() > 1) {
					throw new AppException("BPZone.syspara中未配置了多个apptype。");
				}
				String apptype = ds.getString(0, "config_value");
				if (apptype == null || apptype.equals("")) {
					throw new AppException("BPZone.syspara中配置的apptype为空。");
				}
				if (!(apptype.equals("TestZone") || apptype.equals("RunZone"))) {
					throw new AppException("BPZone.syspara中配置的apptype不合法，应为【TestZone】或【RunZone】。");
				}
				// Only TestZone clears the five cache families; RunZone leaves every cache as it
				// is.
				if (apptype.equals("TestZone")) {
					clearAllDataVersion("adbean");
					clearAllDataVersion("dpbean");
					clearAllDataVersion("pdabean");
					clearAllDataVersion("pdbean");
					clearAllDataVersion("tdbean");
				}

			} catch (AppException ex) {
				ex.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			ProcessEngineConfiguration peconfig = null;
			// Configuration comes from one of two sources: the classpath resource when
			// GlobalNames.CONFIGINWAR is "true" (any case), otherwise a file on disk.
			if ("true".equalsIgnoreCase(GlobalNames.CONFIGINWAR)) { // 配置文件和class文件一起打包成war
				peconfig = ProcessEngineConfiguration.createProcessEngineConfigurationFromResource("dwworkflow.cfg.xml");
				String jdbcUrl = DatabaseSessionUtil.getJdbcUrl();
				String activitiUrl = peconfig.getJdbcUrl();
				// The URLs are compared case-insensitively and only when both are known. In this
				// branch a mismatch is tolerated when DeployPluginNames.isDeployAsFe() is true;
				// the file branch below has no such exemption.
				if ((jdbcUrl != null && activitiUrl != null && !jdbcUrl.equalsIgnoreCase(activitiUrl))
						&& !DeployPluginNames.isDeployAsFe()) {
					throw new RuntimeException(
							"应用数据库地址【" + jdbcUrl + "】与Activiti数据库地址【" + activitiUrl + "】不一致，请检查数据库配置");
				}
				// When the flag is set, the configuration holds encrypted values. They are
				// replaced with their decrypted form before buildProcessEngine, because the engine
				// connects with whatever username and password the configuration holds at build
				// time.
				if (GlobalNames.SEW_USERNAME_PWD_ENCRYPTED) {
					String jdbcUsername = peconfig.getJdbcUsername();
					String jdbcPassword = peconfig.getJdbcPassword();
					String jdbcUserEncrypted = SecUtil.decryptMode(jdbcUsername);
					String jdbcPwdEncrypted = SecUtil.decryptMode(jdbcPassword);
					peconfig.setJdbcUsername(jdbcUserEncrypted);
					peconfig.setJdbcPassword(jdbcPwdEncrypted);
				}

				processEngine = peconfig.buildProcessEngine();
			} else {
				// The path is relative to the working directory: "dwconf", then
				// GlobalNames.WEB_APP, then PathUtil.WEBPATHSEPARATOR, then "/dwworkflow.cfg.xml".
				File f = new File(
						"dwconf" + GlobalNames.WEB_APP + PathUtil.WEBPATHSEPARATOR + "/dwworkflow.cfg.xml");
				try {
					// try-with-resources closes the stream as soon as the configuration is parsed.
					// An IOException, including a missing file, is rethrown as RuntimeException,
					// so callers never get a null engine from this branch.
					try (InputStream in = new FileInputStream(f)) {
						peconfig = ProcessEngineConfiguration.createProcessEngineConfigurationFromInputStream(in);
					}
					String jdbcUrl = DatabaseSessionUtil.getJdbcUrl();
					String activitiUrl = peconfig.getJdbcUrl();
					if ((jdbcUrl != null && activitiUrl != null && !jdbcUrl.equalsIgnoreCase(activitiUrl))) {
						throw new RuntimeException(
								"应用数据库地址【" + jdbcUrl + "】与Activiti数据库地址【" + activitiUrl + "】不一致，请检查数据库配置");
					}
					if (GlobalNames.SEW_USERNAME_PWD_ENCRYPTED) {
						String jdbcUsername = peconfig.getJdbcUsername();
						String jdbcPassword = peconfig.getJdbcPassword();
						String jdbcUserEncrypted = SecUtil.decryptMode(jdbcUsername);
						String jdbcPwdEncrypted = SecUtil.decryptMode(jdbcPassword);
						peconfig.setJdbcUsername(jdbcUserEncrypted);
						peconfig.setJdbcPassword(jdbcPwdEncrypted);
					}

					processEngine = peconfig.buildProcessEngine();

				} catch (IOException e) {
					e.printStackTrace();
					throw new RuntimeException(e);
				}

			}
			// Listeners are registered only inside the null check, so later calls never add
			// duplicates. Every taskSer.complete in this class fires TASK_COMPLETED to the first
			// listener; the end of an instance fires PROCESS_COMPLETED to the second.
			ActivityCompleteEventListener listener = new ActivityCompleteEventListener();
			processEngine.getRuntimeService().addEventListener(listener, ActivitiEventType.TASK_COMPLETED);
			ProcessCompleteEventListener peditener = new ProcessCompleteEventListener();
			processEngine.getRuntimeService().addEventListener(peditener, ActivitiEventType.PROCESS_COMPLETED);

		}
		return processEngine;
	}

	/**
	 * Returns the full message of the first comment Activiti lists for the task, or "" when there
	 * is none. setTaskComment writes comments the same way, replacing that first comment.
	 */
	private String getCommentBytid(String tid) {
		List<Comment> comments = taskSer.getTaskComments(tid);
		if (comments != null && comments.size() > 0) {
			return comments.get(0).getFullMessage();
		} else {
			return "";
		}
	}

	public ProcessEngineAPI() {
	}

	/**
	 * Creates the shared instance on first call and returns the same object on every later call.
	 */
	public static ProcessEngineAPI getDefaultprocessEngineAPI() {
		if (processEngineapi == null) {
			processEngineapi = new ProcessEngineAPI();
		}
		return processEngineapi;
	}

	/**
	 * Reads execution_id_ straight from activiti.act_ru_task, so only tasks still in the runtime
	 * table resolve. A completed or unknown task id throws AppException. The *ByTid variable
	 * methods and the JSONArray completeTask use this to find the execution that holds the
	 * variables.
	 */
	private String getEidByTid(String tid) throws AppException {
		Sql sql = new Sql();
		StringBuffer sql1 = new StringBuffer();
		sql1.setLength(0);
		sql1.append("select t.execution_id_   ").append("from activiti.act_ru_task t  ").append("where t.id_=? ");
		sql.setSql(sql1.toString());
		sql.setString(1, tid);
		DataStore ds = sql.executeQuery();
		if (ds == null || ds.rowCount() == 0) {
			throw new AppException("调用ProcessEngineAPI.getEidByTid出错：Activiti中不存在task[" + tid + "]。");
		}
		String eid = ds.getString(0, "execution_id_");
		return eid;
	}

	// 按创建时间找到当前任务之前最近的一个非AUT任务
	private String getLasttid(String taskid, String piid) throws AppException {
		// Walks backwards through the instance's tasks, ordered by creation time, and skips any
		// task whose key or description contains "AUT". Example: tasks [t1, t2, t3, t4] with
		// taskid t4. If t3 is marked, the method recurses from t3, t2 is unmarked, and t2 is
		// returned. It returns null when no earlier unmarked task exists.
		List<String> tidlist = gettidListOrderByCreatetime(piid);
		String lasttid = null;
		if (tidlist == null || tidlist.size() == 0) {
			throw new AppException("Activiti中流程实例[" + piid + "]不存在任务。");
		}
		// indexOf returns -1 when taskid is not among the instance's tasks, giving lastindex -2;
		// the result is then null, the same as when taskid is the first task.
		int index = tidlist.indexOf(taskid);
		int lastindex = index - 1;
		if (lastindex >= 0) {
			lasttid = tidlist.get(lastindex);
			HistoricTaskInstanceQuery query = historySer.createHistoricTaskInstanceQuery();
			query = query.taskId(lasttid);
			List<HistoricTaskInstance> list = query.list();
			if (list == null || list.size() == 0) {
				throw new AppException("Activiti中不存在任务[" + lasttid + "]。");
			}
			HistoricTaskInstance t = list.get(0);
			String description = t.getDescription();
			String key = t.getTaskDefinitionKey();

			// A null description counts as unmarked, so only the key decides for tasks without a
			// description.
			if ((description == null || description.indexOf("AUT") < 0) && key.indexOf("AUT") < 0) {
				return lasttid;
			} else {
				lasttid = this.getLasttid(lasttid, piid);
				return lasttid;
			}

		} else {
			return null;
		}
	}

	/**
	 * Looks the instance up in history, so running and finished instances both resolve. It returns
	 * the process definition's key, not its id; callers store that key under the "pdid" column.
	 */
	private String getPdidByPiid(String piid) throws AppException {
		HistoricProcessInstanceQuery query = historySer.createHistoricProcessInstanceQuery().processInstanceId(piid);
		List<HistoricProcessInstance> list = query.list();
		if (list == null || list.size() == 0) {
			throw new AppException("Activiti中不存在流程实例[" + piid + "]。");
		}
		HistoricProcessInstance p = list.get(0);
		String deploymentid = p.getProcessDefinitionId();
		ProcessDefinitionQuery pdQuery = repositorySer.createProcessDefinitionQuery();
		pdQuery.processDefinitionId(deploymentid);
		List<ProcessDefinition> pdlist = pdQuery.list();
		if (pdlist == null || pdlist.size() == 0) {
			throw new AppException("Activiti中不存在流程定义[" + deploymentid + "]。");
		}
		return pdlist.get(0).getKey();
	}

	public static ProcessEngine getProcessEngine() {
		ProcessEngine myProcessEngine = createProcessEngine();
		return myProcessEngine;
	}

	/**
	 * Maps an identity link to a display name. Participant and assignee links use the user's name.
	 * Candidate links use the group's name when a group id is set, otherwise the candidate user's
	 * name. Any other link type throws. getActivitiUser throws for unknown users, while
	 * getActivitiGroup returns an empty name for unknown groups.
	 */
	private String getTaskHandlerNameByLink(HistoricIdentityLink link) throws AppException {
		String type = link.getType();
		String name;
		if ("participant".equals(type) || "assignee".equals(type)) {
			ActivitiUserDefine userDefine = getActivitiUser(link.getUserId());
			name = userDefine.getUsername();
		} else if ("candidate".equals(type)) {
			String groupid = link.getGroupId();
			if (groupid != null && !groupid.equals("")) {
				ActivitiGroupDefine groupDefine = getActivitiGroup(link.getGroupId());
				name = groupDefine.getGroupname();
			} else {
				ActivitiUserDefine userDefine = getActivitiUser(link.getUserId());
				name = userDefine.getUsername();
			}
		} else {
			throw new AppException("Activiti中不存在类型为[" + type + "]的对象。");
		}
		return name;
	}

	/**
	 * Collects one name per identity link in Activiti's order, dropping empty names but not
	 * removing duplicates. A task with no links at all throws instead of returning an empty list.
	 */
	private List<String> getTaskHandlerNameListBytid(String tid) throws AppException {
		List<HistoricIdentityLink> links = historySer.getHistoricIdentityLinksForTask(tid);
		if (links == null || links.size() == 0) {
			throw new AppException("Activiti中任务[" + tid + "]没有分配处理人。");
		} else {
			List<String> nameList = new ArrayList<String>();
			for (int i = 0; i < links.size(); i++) {
				HistoricIdentityLink identityLink = links.get(i);
				String name = getTaskHandlerNameByLink(identityLink);
				if (name != null && !"".equals(name)) {
					nameList.add(name);
				}
			}

			return nameList;
		}

	}

	/**
	 * Reads from history, so both finished and open tasks appear, oldest first. An instance with
	 * no tasks throws, so callers never see an empty list.
	 */
	private List<String> gettidListOrderByCreatetime(String piid) throws AppException {
		HistoricTaskInstanceQuery q = historySer.createHistoricTaskInstanceQuery().processInstanceId(piid)
				.orderByTaskCreateTime().asc();
		List<HistoricTaskInstance> hisList = q.list();
		if (hisList == null || hisList.size() == 0) {
			throw new AppException("Activiti中流程实例[" + piid + "]不存在任务。");
		}
		List<String> tidlist = new ArrayList<String>();
		for (int i = 0; i < hisList.size(); i++) {
			HistoricTaskInstance hstaskins = hisList.get(i);
			String tid = hstaskins.getId();
			tidlist.add(tid);
		}
		return tidlist;
	}

	/**
	 * Produces one row per task at index i, in the order the tasks were given. Each task costs two
	 * history lookups of its instance: one inside getPdidByPiid for the key, one here for the
	 * start time. "pctime" is therefore the process start time, not the task's creation time.
	 */
	private DataStore taskListToDs(List<Task> tasklist) throws AppException {
		DataStore ds = new DataStore();
		for (int i = 0; i < tasklist.size(); i++) {
			Task task = tasklist.get(i);
			String tid = task.getId();
			String description = task.getDescription();
			String piid = task.getProcessInstanceId();
			String pdid = getPdidByPiid(piid);
			Date pctime;
			HistoricProcessInstanceQuery query = historySer.createHistoricProcessInstanceQuery()
					.processInstanceId(piid);
			// singleResult throws in Activiti if more than one row matches; an instance id matches
			// at most one row.
			HistoricProcessInstance pi = query.singleResult();
			if (pi == null) {
				throw new AppException("Activiti中不存在流程实例[" + piid + "]。");
			}
			pctime = pi.getStartTime();
			ds.addRow();
			ds.put(i, "tid", tid);
			ds.put(i, "description", description);
			ds.put(i, "piid", piid);
			ds.put(i, "pdid", pdid);
			ds.put(i, "pctime", pctime);
		}
		return ds;
	}

	/**
	 * Fallback for instances no longer running. It renders the definition found by the instance's
	 * key without highlights and adds "piid" next to the "pdid" set by viewProcessDiagramByPdid.
	 */
	private DataObject viewProcessDiagramHistory(String piid) throws AppException {
		String deploymentId = getPdidByPiid(piid);
		DataObject imageStream = viewProcessDiagramByPdid(deploymentId);
		imageStream.put("piid", piid);
		return imageStream;
	}

	/**
	 * Running-instance path: activities that are active right now are highlighted in the PNG. The
	 * AppException thrown when the instance is not in the runtime query is what viewProcessDiagram
	 * uses to switch to the history path.
	 */
	private DataObject viewProcessDiagramRun(String piid) throws AppException {
		List<ProcessInstance> list = runtimeSer.createProcessInstanceQuery().processInstanceId(piid).list();
		if (list == null || list.size() == 0) {
			throw new AppException("Activiti中不存在流程[" + piid + "]。");
		}
		ProcessInstance p = list.get(0);
		String pdid = p.getProcessDefinitionId();
		BpmnModel bpmnModel = repositorySer.getBpmnModel(pdid);
		ProcessDiagramGenerator diaGen = processEngine.getProcessEngineConfiguration().getProcessDiagramGenerator();

		List<String> ids = runtimeSer.getActiveActivityIds(piid);
		InputStream imageStream = diaGen.generateDiagram(bpmnModel, "png", ids);
		DataObject dataobj = new DataObject();
		dataobj.put("piid", piid);
		dataobj.put("imageStream", imageStream);
		return dataobj;
	}

	/**
	 * Unclaiming first clears any current assignee. Without it, Activiti's claim would fail when
	 * another user already holds the task. The net effect is reassigning the task to userid.
	 */
	public void claimTask(String tid, String userid) {
		taskSer.unclaim(tid);
		taskSer.claim(tid, userid);
	}

	/**
	 * Checks the deploy stamp before any change, rewrapping BusinessException as AppException with
	 * the same message. Each converted variable is stored local to the task's execution; the
	 * execution id is looked up again for every key but is the same each time. An empty array just
	 * completes the task.
	 */
	public void completeTask(String tid, JSONArray vars) throws JSONException, AppException {
		try {
			RunZoneInfo.checkAppProcessDeployStamp();
		} catch (BusinessException e) {
			e.printStackTrace();
			throw new AppException(e.getMessage());
		}
		Map<String, Object> var = proutil.jsonToMap(vars);
		for (String key : var.keySet()) {
			Object value = var.get(key);
			String eid = getEidByTid(tid);
			setEVarByEid(eid, key, value);
		}
		taskSer.complete(tid);
	}

	/**
	 * Checks act_ru_variable for a row on exactly this execution. Variables held only by another
	 * execution of the instance, or only in history, count as absent. Null or empty arguments
	 * throw.
	 */
	public boolean containsEVarByEid(String eid, String varName) throws AppException {
		boolean containFlag = false;
		if (eid == null || "".equals(eid)) {
			throw new AppException("调用ProcessEngineAPI.containsEVarByEid出错：入参eid不能为空。");
		}
		if (varName == null || "".equals(varName)) {
			throw new AppException("调用ProcessEngineAPI.containsEVarByEid出错：入参varName不能为空。");
		}
		Sql sql = new Sql();
		StringBuffer sql1 = new StringBuffer();
		sql1.setLength(0);
		sql1.append("select 1  ").append("from activiti.act_ru_variable t  ").append("where t.execution_id_=?  ")
				.append("      and t.name_=? ");
		sql.setSql(sql1.toString());
		sql.setString(1, eid);
		sql.setString(2, varName);
		DataStore ds = sql.executeQuery();
		if (ds != null && ds.rowCount() > 0) {
			containFlag = true;
		}
		return containFlag;
	}

	/**
	 * Goes through the task's runtime execution. A completed task makes getEidByTid throw rather
	 * than return false.
	 */
	public boolean containsEVarByTid(String tid, String varName) throws AppException {
		if (tid == null || "".equals(tid)) {
			throw new AppException("调用ProcessEngineAPI.containsEVarByTid出错：入参piid不能为空。");
		}
		if (varName == null || "".equals(varName)) {
			throw new AppException("调用ProcessEngineAPI.containsEVarByTid出错：入参varName不能为空。");
		}
		String eid = getEidByTid(tid);
		boolean containFlag = containsEVarByEid(eid, varName);
		return containFlag;
	}

	/**
	 * Searches the history table by instance id, so a variable from any execution of the instance
	 * matches, whether or not the instance is still running.
	 */
	public boolean containsHisTEEVarByPiid(String piid, String varName) throws AppException {
		boolean containFlag = false;
		if (piid == null || "".equals(piid)) {
			throw new AppException("调用ProcessEngineAPI.containsHisTEEVarByPiid出错：入参piid不能为空。");
		}
		if (varName == null || "".equals(varName)) {
			throw new AppException("调用ProcessEngineAPI.containsHisTEEVarByPiid出错：入参varName不能为空。");
		}
		Sql sql = new Sql();
		StringBuffer sql1 = new StringBuffer();
		sql1.setLength(0);
		sql1.append("select 1  ").append("from activiti.act_hi_varinst t  ").append("where t.proc_inst_id_=?  ")
				.append("      and t.name_=? ");
		sql.setSql(sql1.toString());
		sql.setString(1, piid);
		sql.setString(2, varName);
		DataStore ds = sql.executeQuery();
		if (ds != null && ds.rowCount() > 0) {
			containFlag = true;
		}
		return containFlag;
	}

	/**
	 * Searches the runtime table by instance id, matching a variable on any execution of the
	 * instance, not only the root execution.
	 */
	public boolean containsRunTEEVarByPiid(String piid, String varName) throws AppException {
		boolean containFlag = false;
		if (piid == null || "".equals(piid)) {
			throw new AppException("调用ProcessEngineAPI.containsRunTEEVarByPiid出错：入参piid不能为空。");
		}
		if (varName == null || "".equals(varName)) {
			throw new AppException("调用ProcessEngineAPI.containsRunTEEVarByPiid出错：入参varName不能为空。");
		}
		Sql sql = new Sql();
		StringBuffer sql1 = new StringBuffer();
		sql1.setLength(0);
		sql1.append("select 1  ").append("from activiti.act_ru_variable t  ").append("where t.proc_inst_id_=?  ")
				.append("      and t.name_=? ");
		sql.setSql(sql1.toString());
		sql.setString(1, piid);
		sql.setString(2, varName);
		DataStore ds = sql.executeQuery();
		if (ds != null && ds.rowCount() > 0) {
			containFlag = true;
		}
		return containFlag;
	}

	/**
	 * An instance counts as running when act_ru_execution has any row for it. Running instances
	 * are checked in runtime variables; all others in history. getTEEVarByPiid makes the same
	 * choice.
	 */
	public boolean containsTEEVarByPiid(String piid, String varName) throws AppException {
		if (piid == null || "".equals(piid)) {
			throw new AppException("调用ProcessEngineAPI.containsTEEVarByPiid出错：入参piid不能为空。");
		}
		if (varName == null || "".equals(varName)) {
			throw new AppException("调用ProcessEngineAPI.containsTEEVarByPiid出错：入参varName不能为空。");
		}
		boolean containFlag = false;
		Sql sql = new Sql();
		StringBuffer sql1 = new StringBuffer();
		sql1.setLength(0);
		sql1.append("select 1  ").append("from activiti.act_ru_execution t  ").append("where t.proc_inst_id_=? ");
		sql.setSql(sql1.toString());
		sql.setString(1, piid);
		DataStore ds = sql.executeQuery();
		if (ds != null && ds.rowCount() > 0) {
			containFlag = containsRunTEEVarByPiid(piid, varName);
		} else {
			containFlag = containsHisTEEVarByPiid(piid, varName);
		}
		return containFlag;

	}

	/**
	 * Checks the deploy stamp, then starts the latest deployed version of the definition with that
	 * key, as Activiti's startProcessInstanceByKey does. It returns the new instance id.
	 */
	public String createPI(String processKey, DataObject vars) throws AppException {

		try {
			RunZoneInfo.checkAppProcessDeployStamp();
		} catch (BusinessException e) {
			e.printStackTrace();
			throw new AppException(e.getMessage());
		}
		Map<String, Object> var = proutil.doToMap(vars);
		DBUtil.writeDebugMessage("to startProcessInstanceByKey");
		ProcessInstance p = runtimeSer.startProcessInstanceByKey(processKey, var);
		DBUtil.writeDebugMessage("end startProcessInstanceByKey");
		if (p == null) {
			throw new AppException("Activiti中开启流程[" + processKey + "]失败。");
		}
		return p.getProcessInstanceId();

	}

	/**
	 * variables is a JSON array of objects, each with "name" and "value" strings. For example,
	 * [{"name":"k","value":"7"}] adds variableValueEquals("k","7"). A null or empty string applies
	 * no filter. Results are listed newest first.
	 */
	public DataStore getActivePIAboutBO(String variables) throws AppException, JSONException {
		HistoricProcessInstanceQuery query = historySer.createHistoricProcessInstanceQuery();
		if (!"".equals(variables) && variables != null) {
			JSONArray ja = new JSONArray(variables);
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jo = ja.getJSONObject(i);

				query.variableValueEquals(jo.getString("name"), jo.getString("value"));
			}
		}
		List<HistoricProcessInstance> finList = query.orderByProcessInstanceStartTime().desc().list();

		DataStore ds = new DataStore();
		if (finList == null || finList.size() == 0) {
			return ds;
		} else {
			for (int i = 0; i < finList.size(); i++) {
				HistoricProcessInstance his = finList.get(i);
				String piid = his.getId();
				Date pctime = his.getStartTime();
				// Passes the process definition id to getPdidByDeployid, which returns the
				// definition key that is stored as "pdid".
				String pdid = getPdidByDeployid(his.getProcessDefinitionId());
				List<String> tids = getActiveTidListByPiid(piid);
				// Instances with no active task are skipped, which drops every finished instance.
				// getActiveTidListByPiid returns null in that case, hence the null check. Only the
				// first active task of each instance becomes the row's "tid" and "tname".
				if (tids == null || tids.size() == 0) {
					continue;
				}
				String tid = tids.get(0);
				String tname = getTask(tid).getName();
				DataObject dto = new DataObject();
				dto.put("piid", piid);
				dto.put("pdid", pdid);
				dto.put("pctime", pctime);
				dto.put("tid", tid);
				dto.put("tname", tname);
				ds.addRow(dto);
			}

			return ds;
		}

	}

	/**
	 * Runtime-only query: the definition key and every variable equality must all hold. The list
	 * comes back as Activiti returns it.
	 */
	public List<ProcessInstance> getActivePIAboutBOAndPD(String processDefKey, Map<String, Object> variables)
			throws AppException {
		ProcessInstanceQuery query = runtimeSer.createProcessInstanceQuery().processDefinitionKey(processDefKey);
		for (String key : variables.keySet()) {
			query.variableValueEquals(key, variables.get(key));
		}
		List<ProcessInstance> piList = query.list();
		return piList;
	}

	/**
	 * Merges two sources, de-duplicated by the piids list in first-seen order. First come
	 * unfinished instances started by handler, then instances of unfinished historic tasks
	 * assigned to handler whose instance has no end time. Example: handler started P1 and holds
	 * tasks in P1 and P2, giving rows P1 then P2.
	 */
	public DataStore getActivePIAboutHandler(String handler) throws AppException {
		List<String> piids = new ArrayList<String>();
		DataStore dsRtn = new DataStore();
		HistoricProcessInstanceQuery ProcinsQuery = historySer.createHistoricProcessInstanceQuery();
		List<HistoricProcessInstance> HisProcList = ProcinsQuery.startedBy(handler).unfinished().list();
		for (int i = 0; i < HisProcList.size(); i++) {
			HistoricProcessInstance hISp = HisProcList.get(i);
			String piid = hISp.getId();
			String pdid = getPdidByPiid(piid);
			if (!piids.contains(piid) && piid != null && !"".equals(piid)) {
				piids.add(piid);
				DataObject dto = new DataObject();
				dto.put("piid", piid);
				dto.put("pdid", pdid);
				dsRtn.addRow(dto);
			}

		}
		HistoricTaskInstanceQuery taskQuery = historySer.createHistoricTaskInstanceQuery().taskAssignee(handler);
		List<HistoricTaskInstance> taskList = taskQuery.unfinished().list();
		for (int i = 0; i < taskList.size(); i++) {
			HistoricTaskInstance Histask = taskList.get(i);
			String piid = Histask.getProcessInstanceId();
			HistoricProcessInstance HISP = getHisPI(piid);
			// "1" means the instance has no end time and is still running. Ended instances ("0")
			// are excluded by the condition below.
			String status = HISP.getEndTime() == null ? "1" : "0";
			String pdid = getPdidByDeployid(HISP.getProcessDefinitionId());
			if (!piids.contains(piid) && piid != null && !"".equals(piid) && !"0".equals(status)) {
				piids.add(piid);
				DataObject dto = new DataObject();
				dto.put("piid", piid);
				dto.put("pdid", pdid);
				dsRtn.addRow(dto);
			}
		}
		return dsRtn;
	}

	// 根据流程定义Key和流程变量获取流程实例编号
	public DataStore getActivePiidAboutBOAndPD(String processDefKey, Map<String, Object> variables)
			throws AppException {
		// Same query as getActivePIAboutBOAndPD, but only ids are kept: one "piid" value per
		// instance at index i.
		ProcessInstanceQuery query = runtimeSer.createProcessInstanceQuery().processDefinitionKey(processDefKey);
		for (String key : variables.keySet()) {
			query.variableValueEquals(key, variables.get(key));
		}
		List<ProcessInstance> piList = query.list();
		DataStore ds = new DataStore();
		if (piList != null && piList.size() > 0) {
			for (int i = 0; i < piList.size(); i++) {
				ds.put(i, "piid", piList.get(i).getId());
			}
		}
		return ds;
	}

	/**
	 * Two-step lookup. The first step finds an active task on the execution already assigned to
	 * handler. When there is none, an SQL query over the runtime tables finds one the handler may
	 * still take through candidacy. Returns null when neither step finds a task.
	 */
	public String getActiveTidByEid(String eid, String handler) throws AppException {
		TaskQuery tquery = taskSer.createTaskQuery().taskAssignee(handler);
		List<Task> tlist = tquery.executionId(eid).active().list();
		if (tlist != null && tlist.size() > 0) {
			return tlist.get(0).getId();
		} else {
			Sql sql = new Sql();
			// Matches a task on the execution when handler is its assignee, or when it is
			// unassigned and handler is a candidate user or belongs to a candidate group. The
			// inner join requires a "_task_exclusiveuser" variable on the task, so tasks without
			// one never match. A task whose variable text equals handler is excluded unless the
			// text is the dash literal. Parameters: 1 execution id, 2–4 and 6 handler, 5 the
			// variable name.
			String sql1 = "select distinct r.id_ task_id_  from activiti.act_ru_identitylink t,       activiti.act_ru_task         r,       activiti.act_ru_variable     m where t.task_id_ = r.id_   and r.execution_id_ = ?   and (r.assignee_ = ? or       (r.assignee_ is null and ( t.group_id_ in ( select a.group_id_                                                  from activiti.act_id_membership a                                                  where a.user_id_ = ?)                                 or (t.user_id_=? ))))   and m.task_id_ = r.id_   and m.name_ = ?    and (m.text_ <> ? or m.text_ = '—')";
			sql.setSql(sql1);
			sql.setString(1, eid);
			sql.setString(2, handler);
			sql.setString(3, handler);
			sql.setString(4, handler);
			sql.setString(5, "_task_exclusiveuser");
			sql.setString(6, handler);
			DataStore ds = sql.executeQuery();
			if (ds != null && ds.rowCount() > 0) {
				return ds.getString(0, "task_id_");
			}
		}
		return null;
	}

	/**
	 * Starts with active tasks in the instance directly assigned to handler. It then appends the
	 * candidate tasks found by SQL that are not already listed.
	 */
	public List<String> getActiveTidListByPiid(String piid, String handler) throws AppException {
		TaskQuery tquery = taskSer.createTaskQuery().taskAssignee(handler);
		List<Task> tlist = tquery.processInstanceId(piid).active().list();
		List<String> tids = new ArrayList<>();
		for (int i = 0; i < tlist.size(); i++) {
			String tid = tlist.get(i).getId();
			tids.add(tid);
		}
		// 再补充handler作为候选人或所在组可处理、且不是任务私有人的任务
		Sql sql = new Sql();
		// Same filter as in getActiveTidByEid, scoped by proc_inst_id_ and keeping every row. Like
		// that query it has no suspension condition, and tasks lacking a "_task_exclusiveuser"
		// variable are never added here.
		String sql1 = "select distinct r.id_ task_id_  from activiti.act_ru_identitylink t, activiti.act_ru_task r, activiti.act_ru_variable m  where t.task_id_=r.id_ and r.proc_inst_id_=?        and(r.assignee_=? or ( r.assignee_ is null                             and(t.user_id_=? or t.group_id_ in ( select a.group_id_                                               from activiti.act_id_membership a                                           where a.user_id_=?)) ))  and m.task_id_=r.id_ and m.name_=?  and (m.text_ <> ? or m.text_ = '-') ";
		sql.setSql(sql1);
		sql.setString(1, piid);
		sql.setString(2, handler);
		sql.setString(3, handler);
		sql.setString(4, handler);
		sql.setString(5, "_task_exclusiveuser");
		sql.setString(6, handler);

		DataStore ds = sql.executeQuery();
		if (ds != null && ds.rowCount() > 0) {
			for (int i = 0; i < ds.rowCount(); i++) {
				String tid = ds.getString(i, "task_id_");
				if (!tids.contains(tid)) {
					tids.add(tid);
				}
			}

		}
		return tids;
	}

	/**
	 * An unknown group still yields a define with an empty name instead of throwing. An existing
	 * group without a name throws.
	 */
	public ActivitiGroupDefine getActivitiGroup(String groupid) throws AppException {
		List<Group> list = identitySer.createGroupQuery().groupId(groupid).list();
		String groupname = "";
		if (list != null && list.size() != 0) {
			Group group = list.get(0);
			groupname = group.getName();
			if (groupname == null || "".equals(groupname)) {
				throw new AppException("Activiti中组[" + groupid + "]没有名称。");
			}
		}
		ActivitiGroupDefine pagd = new ActivitiGroupDefine();
		pagd.setGroupid(groupid);
		pagd.setGroupname(groupname);

		return pagd;
	}

	/**
	 * Throws when the user belongs to no group, or when any of the groups lacks a name. Otherwise
	 * it returns one entry per group in the query's order.
	 */
	public List<ActivitiGroupDefine> getActivitiGroupListByUser(String userid) throws AppException {
		List<Group> list = identitySer.createGroupQuery().groupMember(userid).list();
		if (list == null || list.size() == 0) {
			throw new AppException("Activiti中用户[" + userid + "]不属于任何组。");
		} else {
			List<ActivitiGroupDefine> listdefine = new ArrayList<ActivitiGroupDefine>();
			for (int i = 0; i < list.size(); i++) {
				String groupname = list.get(i).getName();
				String groupid = list.get(i).getId();
				if (groupname == null || "".equals(groupname)) {
					throw new AppException("本用户在Activiti中组[" + groupid + "]没有名称。");
				}
				ActivitiGroupDefine pagd = new ActivitiGroupDefine();
				pagd.setGroupid(groupid);
				pagd.setGroupname(groupname);
				listdefine.add(pagd);
			}
			return listdefine;
		}
	}

	/**
	 * The last name is preferred and the first name is the fallback. For example, last "" and
	 * first "Lee" gives "Lee". An unknown id, or a user with neither name, throws.
	 */
	public ActivitiUserDefine getActivitiUser(String handleid) throws AppException {
		String username = "";
		List<User> list = identitySer.createUserQuery().userId(handleid).list();
		if (list == null || list.size() == 0) {
			throw new AppException("Activiti中不存在用户[" + handleid + "]。");
		} else {
			User user = list.get(0);
			username = user.getLastName();
			String firstname = user.getFirstName();
			if (username == null || "".equals(username)) {
				if (firstname == null || "".equals(firstname)) {
					username = "";
				} else {
					username = "" + firstname;
				}
			}
			if (username == null || "".equals(username)) {
				throw new AppException("Activiti中用户[" + handleid + "]没有名称。");
			}
		}
		ActivitiUserDefine pagd = new ActivitiUserDefine();
		pagd.setUserid(handleid);
		pagd.setUsername(username);
		return pagd;
	}

	/**
	 * Builds one row per historic task, oldest first, with formatted times, run status, handler id
	 * and name, and the task's first comment. An instance with no tasks gives an empty DataStore.
	 */
	public DataStore getAllTasksByPI(String piid) throws AppException {
		HistoricTaskInstanceQuery hisQuery = historySer.createHistoricTaskInstanceQuery().processInstanceId(piid)
				.orderByTaskCreateTime().asc();
		List<HistoricTaskInstance> list = hisQuery.list();

		DataStore ds = new DataStore();
		for (int i = 0; i < list.size(); i++) {
			HistoricTaskInstance t = list.get(i);
			String tid = t.getId();
			String tname = t.getName();
			String handlerid = t.getAssignee();
			String handlername = "";
			String description = t.getDescription();
			Date tctime = t.getStartTime();
			Date tetime = t.getEndTime();
			// The pattern has two spaces between date and time. The creation time is always
			// formatted; the end time only when the task has ended, otherwise "".
			SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
			String tctimeString = s.format(tctime);
			String tetimeString = "";
			String tstatus = "";
			String isrun = "";
			String comment = "";
			// A task with an end time is reported as finished ("0"); one without is still running
			// ("1").
			if (tetime != null) {
				tetimeString = s.format(tetime);
				isrun = "0";
				tstatus = "处理完成";
			} else {
				isrun = "1";
				tstatus = "处理中";
			}
			// "".endsWith(handlerid) is true only when handlerid is empty, so this branch covers
			// unassigned tasks. Their names come from identity links, and a task without links
			// throws. An assigned id is tried as a user, then as a group. If it is neither, a
			// message string is stored as the name.
			if (handlerid == null || "".endsWith(handlerid)) {
				handlername = proutil.ListToString(getTaskHandlerNameListBytid(tid));
			} else if (isActivitiUser(handlerid)) {
				handlername = getActivitiUser(handlerid).getUsername();
			} else if (isActivitiGroup(handlerid)) {
				handlername = getActivitiGroup(handlerid).getGroupname();
			} else {
				handlername = "Activiti中不存在用户或角色[" + handlerid + "]。";
			}
			comment = getCommentBytid(tid);

			ds.addRow();
			ds.put(i, "tid", tid);
			ds.put(i, "tname", tname);
			ds.put(i, "tctime", tctimeString);
			ds.put(i, "tetime", tetimeString);
			ds.put(i, "isrun", isrun);
			ds.put(i, "tstatus", tstatus);
			ds.put(i, "assigneeid", handlerid);
			ds.put(i, "assigneename", handlername);
			ds.put(i, "comment", comment);
			ds.put(i, "description", description);
		}
		return ds;
	}

	/**
	 * Requires the execution to exist in runtime and throws otherwise instead of returning null.
	 * It then calls RuntimeService.getVariable, which is not limited to variables local to this
	 * execution.
	 */
	public Object getEVarByEid(String eid, String varName) throws AppException {
		if (eid == null || "".equals(eid)) {
			throw new AppException("调用ProcessEngineAPI.getEVarByEid出错：入参eid不能为空。");
		}
		if (varName == null || "".equals(varName)) {
			throw new AppException("调用ProcessEngineAPI.getEVarByEid出错：入参varName不能为空。");
		}
		List<Execution> list = runtimeSer.createExecutionQuery().executionId(eid).list();
		if (list == null || list.size() == 0) {
			throw new AppException("调用ProcessEngineAPI.getEVarByEid出错：Activiti中不存在execution[" + eid + "]。");
		}
		Object value = runtimeSer.getVariable(eid, varName);
		return value;
	}

	/**
	 * Resolves the task's runtime execution first, so a finished task throws from getEidByTid.
	 */
	public Object getEVarByTid(String tid, String varName) throws AppException {
		if (tid == null || "".equals(tid)) {
			throw new AppException("调用ProcessEngineAPI.getEVarByTid出错：入参piid不能为空。");
		}
		if (varName == null || "".equals(varName)) {
			throw new AppException("调用ProcessEngineAPI.getEVarByTid出错：入参varName不能为空。");
		}
		Object varValue = null;
		String eid = getEidByTid(tid);
		varValue = getEVarByEid(eid, varName);
		return varValue;
	}

	/**
	 * Lists every historic task assigned to handler. No finished filter is applied, so still-open
	 * tasks appear too. "dptdid" is always "".
	 */
	public DataStore getFinishedTaskAboutHandler(String handlerid) throws AppException {
		HistoricTaskInstanceQuery hidtaskqQuery = historySer.createHistoricTaskInstanceQuery().taskAssignee(handlerid);
		List<HistoricTaskInstance> hidthlist = hidtaskqQuery.list();
		DataStore ds = new DataStore();
		for (int i = 0; i < hidthlist.size(); i++) {
			HistoricTaskInstance ht = hidthlist.get(i);
			String piid = ht.getProcessInstanceId();
			String tid = ht.getId();
			String description = ht.getDescription();
			String dptdid = "";
			DataObject dto = new DataObject();
			dto.put("piid", piid);
			dto.put("tid", tid);
			dto.put("description", description);
			dto.put("dptdid", dptdid);
			ds.addRow(dto);
		}

		return ds;
	}

	/**
	 * Each active task adds its handler names, joined by ProcessTool.ListToString, followed by
	 * ",". The trailing comma is then cut. Example: two tasks giving "A" and "B" build "A,B," and
	 * return "A,B". No active tasks returns "".
	 */
	public String getHandlerAboutPI(String piid) throws AppException {
		List<Task> tlist = taskSer.createTaskQuery().processInstanceId(piid).active().list();
		String nameString = "";
		for (int i = 0; i < tlist.size(); i++) {
			String tid = tlist.get(i).getId();
			List<String> nameList = getTaskHandlerNameListBytid(tid);
			nameString += proutil.ListToString(nameList) + ",";
		}
		// && binds before ||, so the string is trimmed whenever it is non-empty. A non-empty
		// string here always ends with ",", so lastIndexOf never returns -1.
		if (nameString != null && !"".equals(nameString) || nameString.indexOf(",") > 0) {
			nameString = nameString.substring(0, nameString.lastIndexOf(","));
		}
		return nameString;
	}

	/**
	 * Reads history, so running and finished instances both resolve; an unknown id returns null.
	 */
	public HistoricProcessInstance getHisPI(String piid) {
		HistoricProcessInstanceQuery hiProcQu = historySer.createHistoricProcessInstanceQuery()
				.processInstanceId(piid);
		List<HistoricProcessInstance> list = hiProcQu.list();
		if (list == null || list.size() == 0) {
			return null;
		} else {
			return list.get(0);
		}

	}

	public List<HistoricProcessInstance> getHisPIList(Set<String> piidlist) {

		HistoricProcessInstanceQuery hiProcQu = historySer.createHistoricProcessInstanceQuery()
				.processInstanceIds(piidlist);
		List<HistoricProcessInstance> list = hiProcQu.list();

		return list;
	}

	/**
	 * Loads all historic variables of the instance and returns the value of the first one with a
	 * matching name. It returns null when none matches.
	 */
	public Object getHisTEEVarByPiid(String piid, String varName) throws AppException {
		Object varValue = null;
		if (piid == null || "".equals(piid)) {
			throw new AppException("调用ProcessEngineAPI.getHisTEEVarByPiid出错：入参piid不能为空。");
		}
		if (varName == null || "".equals(varName)) {
			throw new AppException("调用ProcessEngineAPI.getHisTEEVarByPiid出错：入参varName不能为空。");
		}
		HistoricVariableInstanceQuery query = historySer.createHistoricVariableInstanceQuery().processInstanceId(piid);
		List<HistoricVariableInstance> variables = query.list();
		if (variables != null && variables.size() != 0) {
			for (HistoricVariableInstance v : variables) {
				if (v.getVariableName().equals(varName)) {
					varValue = v.getValue();
					break;
				}
			}
		}
		return varValue;
	}

	public HistoricTaskInstance getHisTask(String tid) {
		List<HistoricTaskInstance> hisTaskList = historySer.createHistoricTaskInstanceQuery().taskId(tid).list();
		if (hisTaskList == null || hisTaskList.size() == 0) {
			return null;
		} else {
			return hisTaskList.get(0);
		}
	}

	/**
	 * Runtime-only lookup, so it returns null once the instance has ended.
	 */
	public ProcessInstance getPI(String piid) {
		List<ProcessInstance> list = runtimeSer.createProcessInstanceQuery().processInstanceId(piid).list();
		if (list == null || list.size() == 0) {
			return null;
		} else {
			return list.get(0);
		}

	}

	public List<ProcessInstance> getPIList(Set<String> piidlist) {
		List<ProcessInstance> list = runtimeSer.createProcessInstanceQuery().processInstanceIds(piidlist).list();
		return list;
	}

	/**
	 * deployid is used as a process definition id, and the method returns that definition's key.
	 * It throws when no definition has that id.
	 */
	public String getPdidByDeployid(String deployid) throws AppException {
		ProcessDefinitionQuery pdQuery = repositorySer.createProcessDefinitionQuery().processDefinitionId(deployid);
		List<ProcessDefinition> pdlist = pdQuery.list();
		if (pdlist == null || pdlist.size() == 0) {
			throw new AppException("Activiti中不存在流程定义[" + deployid + "]。");
		}
		return pdlist.get(0).getKey();
	}

	/**
	 * A running instance returns its process variables through includeProcessVariables; otherwise
	 * historic variables are copied in. A running instance without variables returns an empty
	 * DataObject, while a non-running instance without historic variables returns null.
	 */
	public DataObject getProcessVars(String piid) throws AppException {
		List<ProcessInstance> list = runtimeSer.createProcessInstanceQuery().processInstanceId(piid)
				.includeProcessVariables().list();
		DataObject obj = new DataObject();
		if (list != null && list.size() > 0) { // 流程处于活动状态时
			ProcessInstance pi = list.get(0);
			Map<String, Object> piVars = pi.getProcessVariables();
			for (String key : piVars.keySet()) {
				obj.put(key, piVars.get(key));
			}
			return obj;
		} else { // 流程处于历史状态时
			HistoricVariableInstanceQuery query = historySer.createHistoricVariableInstanceQuery()
					.processInstanceId(piid);
			List<HistoricVariableInstance> variables = query.list();
			if (variables == null || variables.size() == 0) {
				return null;
			}
			for (HistoricVariableInstance v : variables) {
				obj.put(v.getVariableName(), v.getValue());
			}
			return obj;
		}

	}

	/**
	 * The piid is passed as an execution id. In Activiti a process instance's id is also its root
	 * execution's id, so the read starts at the instance scope. No existence check is made here;
	 * Activiti throws for an unknown execution.
	 */
	public Object getRunTEEVarByPiid(String piid, String varName) throws AppException {
		Object varValue = null;
		if (piid == null || "".equals(piid)) {
			throw new AppException("调用ProcessEngineAPI.getRunTEEVarByPiid出错：入参piid不能为空。");
		}
		if (varName == null || "".equals(varName)) {
			throw new AppException("调用ProcessEngineAPI.getRunTEEVarByPiid出错：入参varName不能为空。");
		}
		varValue = runtimeSer.getVariable(piid, varName);
		return varValue;
	}

	/**
	 * Chooses the runtime or history read by the same act_ru_execution row check as
	 * containsTEEVarByPiid.
	 */
	public Object getTEEVarByPiid(String piid, String varName) throws AppException {
		if (piid == null || "".equals(piid)) {
			throw new AppException("调用ProcessEngineAPI.getTEEVarByPiid出错：入参piid不能为空。");
		}
		if (varName == null || "".equals(varName)) {
			throw new AppException("调用ProcessEngineAPI.getTEEVarByPiid出错：入参varName不能为空。");
		}

		Object varValue = null;
		Sql sql = new Sql();
		StringBuffer sql1 = new StringBuffer();
		sql1.setLength(0);
		sql1.append("select 1  ").append("from activiti.act_ru_execution t  ").append("where t.proc_inst_id_=? ");
		sql.setSql(sql1.toString());
		sql.setString(1, piid);
		DataStore ds = sql.executeQuery();
		if (ds != null && ds.rowCount() > 0) {
			varValue = getRunTEEVarByPiid(piid, varName);
		} else {
			varValue = getHisTEEVarByPiid(piid, varName);
		}
		return varValue;
	}

	public Task getTask(String tid) {
		List<Task> taskList = taskSer.createTaskQuery().taskId(tid).list();
		if (taskList == null || taskList.size() == 0) {
			return null;
		} else {
			return taskList.get(0);
		}

	}

	/**
	 * Returns the comment of the nearest earlier unmarked task, not of tid itself. It is null when
	 * no such task exists, and "" when that task has no comment.
	 */
	public String getTaskComment(String tid, String piid) throws AppException {
		String comment = null;
		String lasttid = getLasttid(tid, piid);
		if (lasttid != null && !"".equals(lasttid)) {
			comment = getCommentBytid(lasttid);
		}
		return comment;
	}

	/**
	 * Turns a task's identity links into rows of handler id, name and type, and throws when the
	 * task has no links. Rows can still come out empty, because participant links and the
	 * exclusive assignee are skipped; isHaveAuthDoTask treats an empty result as no permission.
	 */
	public DataStore getTaskHandlerBytid(String tid) throws AppException {
		List<HistoricIdentityLink> links = historySer.getHistoricIdentityLinksForTask(tid);
		if (links == null || links.size() == 0) {
			throw new AppException("Activiti中任务[" + tid + "]没有分配处理人。");
		} else {
			DataStore ds = new DataStore();
			for (int i = 0; i < links.size(); i++) {
				HistoricIdentityLink identityLink = links.get(i);
				String type = identityLink.getType();
				String handlerName = "";
				String handlerid = "";
				String handlertype = "";
				// Reloads the historic task with its local variables on every loop pass to read
				// "_task_exclusiveuser". A null value switches off the assignee skip below.
				HistoricTaskInstanceQuery historytq = historySer.createHistoricTaskInstanceQuery().taskId(tid)
						.includeTaskLocalVariables();
				List<HistoricTaskInstance> hisTaskList = historytq.list();
				HistoricTaskInstance his = hisTaskList.get(0);
				Map<String, Object> map = his.getTaskLocalVariables();
				String exclusive_user = (String) map.get("_task_exclusiveuser");

				// Participant links never become rows. An assignee link is dropped when its user
				// id equals the exclusive user, after its name has been looked up.
				if ("participant".equals(type)) {
					continue;
				} else if ("assignee".equals(type)) {
					handlertype = type;
					handlerid = identityLink.getUserId();
					ActivitiUserDefine userDefine = getActivitiUser(identityLink.getUserId());
					handlerName = userDefine.getUsername();
					if (exclusive_user != null && handlerid.equals(exclusive_user)) {
						continue;
					}
				} else if ("candidate".equals(type)) {
					handlerid = identityLink.getGroupId();
					if (handlerid != null && !handlerid.equals("")) {
						handlertype = type;
						ActivitiGroupDefine groupDefine = getActivitiGroup(handlerid);
						handlerName = groupDefine.getGroupname();
					} else {
						handlertype = "candidate";
						handlerid = identityLink.getUserId();
						ActivitiUserDefine userDefine = getActivitiUser(identityLink.getUserId());
						handlerName = userDefine.getUsername();
					}
				} else {
					throw new AppException("Activiti中不存在类型为[" + type + "]的对象。");
				}
				DataObject dto = new DataObject();
				dto.put("handlerid", handlerid);
				dto.put("handlername", handlerName);
				dto.put("handlertype", handlertype);
				ds.addRow(dto);
			}
			return ds;

		}

	}

	/**
	 * Debug variant that never throws for missing data. At the first problem it adds a descriptive
	 * message row and returns at once, keeping the rows already added for earlier links. Unlike
	 * getTaskHandlerBytid, participant and assignee links both produce rows here.
	 */
	public DataStore getTaskHandlerBytidForDebug(String tid) throws AppException {
		List<HistoricIdentityLink> links = historySer.getHistoricIdentityLinksForTask(tid);
		DataStore ds = new DataStore();
		if (links == null || links.size() == 0) {
			DataObject dto = new DataObject();
			dto.put("handlername", "Activiti中任务[" + tid + "]没有分配处理人");
			dto.put("handlerid", "");
			ds.addRow(dto);
			return ds;
		} else {
			String handlerName = "";
			String handlerid = "";
			for (int i = 0; i < links.size(); i++) {
				DataObject dto = new DataObject();
				HistoricIdentityLink identityLink = links.get(i);
				String type = identityLink.getType();

				if ("participant".equals(type) || "assignee".equals(type)) {

					handlerid = identityLink.getUserId();
					UserQuery query = identitySer.createUserQuery().userId(handlerid);
					List<User> list = query.list();
					if (list == null || list.size() == 0) {
						dto.put("handlername", "Activiti中不存在用户[" + handlerid + "]");
						dto.put("handlerid", handlerid);
						ds.addRow(dto);
						return ds;
					} else {
						User user = list.get(0);
						// Same naming rule as getActivitiUser: last name first, then first name,
						// then empty.
						handlerName = user.getLastName();
						String firstname = user.getFirstName();
						if (handlerName == null || "".equals(handlerName)) {
							if (firstname == null || "".equals(firstname)) {
								handlerName = "";
							} else {
								handlerName = "" + firstname;
							}
						}
						if (handlerName == null || "".equals(handlerName)) {
							dto.put("handlername", "Activiti中用户[" + handlerid + "]没有名称");
							dto.put("handlerid", handlerid);
							ds.addRow(dto);
							return ds;
						}
					}
				} else if ("candidate".equals(type)) {
					handlerid = identityLink.getGroupId();
					GroupQuery gquery = identitySer.createGroupQuery().groupId(handlerid);
					List<Group> list = gquery.list();
					if (list == null || list.size() == 0) {
						dto.put("handlername", "Activiti中不存在组[" + handlerid + "]");
						dto.put("handlerid", handlerid);
						ds.addRow(dto);
						return ds;
					} else {
						Group group = list.get(0);
						handlerName = group.getName();
						if (handlerName == null || "".equals(handlerName)) {
							dto.put("handlername", "Activiti中组[" + handlerid + "]没有名称");
							dto.put("handlerid", handlerid);
							ds.addRow(dto);
							return ds;
						}
					}
				} else {
					dto.put("handlername", "Activiti中不存在类型为[" + type + "]的对象");
					dto.put("handlerid", handlerid);
					ds.addRow(dto);
					return ds;
				}
				dto.put("handlerid", handlerid);
				dto.put("handlername", handlerName);
				ds.addRow(dto);
			}
		}
		return ds;
	}

	/**
	 * Lists the handler's assigned tasks, filtered on process variables rather than task-local
	 * ones, newest first. The JSON format is the same as in getActivePIAboutBO, and rows are built
	 * by taskListToDs.
	 */
	public DataStore getTodoListByAssigneeAndVariable(String handlerid, String variables)
			throws JSONException, AppException {
		TaskQuery query = taskSer.createTaskQuery().taskAssignee(handlerid);
		if (!"".equals(variables) && variables != null) {
			JSONArray ja = new JSONArray(variables);
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jo = ja.getJSONObject(i);
				query.processVariableValueEquals(jo.getString("name"), jo.getString("value"));
			}
		}
		List<Task> tlist = query.orderByTaskCreateTime().desc().list();
		return taskListToDs(tlist);
	}

	/**
	 * Uses Activiti's candidate-user query, which matches unassigned tasks where the user is a
	 * candidate directly or through a group. Filters and row format are the same as the assignee
	 * variant.
	 */
	public DataStore getTodoListByCandidateUserAndVariable(String handlerid, String variables)
			throws JSONException, AppException {
		TaskQuery query = taskSer.createTaskQuery().taskCandidateUser(handlerid);
		if (!"".equals(variables) && variables != null) {
			JSONArray ja = new JSONArray(variables);
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jo = ja.getJSONObject(i);
				query.processVariableValueEquals(jo.getString("name"), jo.getString("value"));
			}
		}
		List<Task> tlist = query.orderByTaskCreateTime().desc().list();
		return taskListToDs(tlist);
	}

	/**
	 * Returns true when Activiti knows a group with this id, false otherwise.
	 */
	public boolean isActivitiGroup(String handleid) {
		boolean flag = false;
		List<Group> list = identitySer.createGroupQuery().groupId(handleid).list();
		if (list != null && list.size() != 0) {
			flag = true;
		}
		return flag;
	}

	/**
	 * Returns true when Activiti knows a user with this id, false otherwise.
	 */
	public boolean isActivitiUser(String handleid) {
		boolean flag = false;
		List<User> list = identitySer.createUserQuery().userId(handleid).list();
		if (list != null && list.size() != 0) {
			flag = true;
		}
		return flag;
	}

	// exclusive taskhandler can not do the task
	public boolean isHaveAuthDoTask(String handlerid, String tid) throws AppException {
		// Checks in order: collect the handler rows (throws when the task has no links), apply the
		// exclusive-user rule, then match the rows. An empty row set denies at once.
		DataStore ds = getTaskHandlerBytid(tid);
		if (ds == null || ds.rowCount() == 0) {
			return false;
		}
		// The exclusive-user check runs only when the TDBean built from ti.getTpid() has a
		// non-empty getExclusivedp(). The first userid in bpzone.ei_dp_user for ti.getEid() and
		// that value then denies the handler before any row is checked.
		TIBean ti = new TIBean(tid);
		TDBean td = TDBean.createTDBean(ti.getTpid());
		String exclusive = td.getExclusivedp();
		if (exclusive != null && !exclusive.equals("")) {
			Sql sql = new Sql();
			StringBuffer sql1 = new StringBuffer();
			sql1.setLength(0);
			sql1.append("select t.userid   ").append("from bpzone.ei_dp_user t  ").append("where t.eid=?   ")
					.append("and t.dptdid=? ");
			sql.setSql(sql1.toString());
			sql.setString(1, ti.getEid());
			sql.setString(2, exclusive);
			DataStore dpUserDs = sql.executeQuery();
			if (dpUserDs != null && dpUserDs.rowCount() > 0) {
				String excUser = dpUserDs.getString(0, "userid");
				if (excUser != null && excUser.equals(handlerid)) {
					return false;
				}
			}
		}

		// Grants access at the first row where handler equals an assignee or participant id, is a
		// member of a candidate group, or equals a candidate user id. No match denies.
		for (int i = 0; i < ds.rowCount(); i++) {
			String handlertype = ds.getString(i, "handlertype");
			String userid = ds.getString(i, "handlerid");
			if (("participant".equals(handlertype) || "assignee".equals(handlertype)) && userid != null
					&& handlerid.equals(userid)) {
				return true;
			} else if ("candidate".equals(handlertype) && isInNamedActivitiGroup(handlerid, userid)) {
				return true;
			} else if ("candidate".equals(handlertype) && handlerid.equals(userid)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * The group must exist before membership is queried; an unknown group returns false.
	 */
	public boolean isInNamedActivitiGroup(String handleid, String groupid) {
		if (!isActivitiGroup(groupid)) {
			return false;
		}
		List<Group> list = identitySer.createGroupQuery().groupId(groupid).groupMember(handleid).list();
		if (list != null && list.size() != 0) {
			return true;
		}
		return false;
	}

	/**
	 * Writes the variables local to the execution whose id is piid, which is the instance's root
	 * execution in Activiti.
	 */
	public void putVarsToEi(String piid, Map<String, Object> vars) {
		runtimeSer.setVariablesLocal(piid, vars);
	}

	// 去掉流程实例中key变量的值
	public void removeTEEVarByPiid(String piid, String key) {
		// Removes the variable through the instance's root execution, whose id equals piid.
		runtimeSer.removeVariable(piid, key);
	}

	public void setAssignee(String tid, String userid) {

		taskSer.setAssignee(tid, userid);
	}

	// 普通变量设置
	public void setEVarByEid(String eid, String varName, Object value) throws AppException {
		// Requires the execution to exist, then stores the variable local to it, so it is not
		// pushed to parent scopes. containsEVarByEid checks for exactly such execution-level rows.
		if (eid == null || "".equals(eid)) {
			throw new AppException("调用ProcessEngineAPI.setEVarByEid出错：入参eid不能为空。");
		}
		if (varName == null || "".equals(varName)) {
			throw new AppException("调用ProcessEngineAPI.setEVarByEid出错：入参varName不能为空。");
		}
		List<Execution> list = runtimeSer.createExecutionQuery().executionId(eid).list();
		if (list == null || list.size() == 0) {
			throw new AppException("调用ProcessEngineAPI.setEVarByEid出错：Activiti中不存在execution[" + eid + "]。");
		}
		runtimeSer.setVariableLocal(eid, varName, value);
	}

	public void setProcessVars(String piid, Map<String, Object> vars) {
		// Non-local write on the instance, unlike putVarsToEi, which writes local to the same root
		// execution.
		runtimeSer.setVariables(piid, vars);
	}

	// 设置意见，替换原有批注存为一条新批注
	@Override
	public void setTaskComment(String tid, String handleid, String taskMsg) {

		// Deletes at most one comment, the first one returned, before adding the new one with
		// handleid as author. getCommentBytid reads the first returned comment.
		List<Comment> comments = taskSer.getTaskComments(tid);
		if (comments != null && comments.size() > 0) {
			String cid = comments.get(0).getId();
			taskSer.deleteComment(cid);
		}

		taskSer.addComment(tid, handleid, taskMsg);

	}

	/**
	 * Deletes every deployment that holds a definition with this key. Cascade is true, so Activiti
	 * also removes the instances and history of those deployments. An unknown key deletes nothing.
	 */
	public void unDeployProcess(String processDefKey) {
		List<ProcessDefinition> list = repositorySer.createProcessDefinitionQuery()
				.processDefinitionKey(processDefKey).list();
		for (int i = 0; i < list.size(); i++) {
			String did = list.get(i).getDeploymentId();
			repositorySer.deleteDeployment(did, true);
		}
	}

	public void unclaimTask(String tid) {
		taskSer.unclaim(tid);
	}

	/**
	 * True only when the instance has exactly one execution row. Zero rows (ended or unknown
	 * instance) and several rows (for example parallel branches) both give false.
	 */
	public boolean uniqueExecutionInPI(String piid) {
		List<Execution> exelist = runtimeSer.createExecutionQuery().processInstanceId(piid).list();
		if (exelist == null || exelist.size() == 0) {
			return false;
		} else if (exelist.size() > 1) {
			return false;
		} else if (exelist.size() == 1) {
			return true;
		}
		return true;
	}

	/**
	 * The running path is tried first. Its AppException switches to the history diagram, and any
	 * exception from the history path reaches the caller.
	 */
	public DataObject viewProcessDiagram(String piid) throws AppException {
		DataObject imageStream = new DataObject();
		try {
			imageStream = viewProcessDiagramRun(piid);
		} catch (AppException ex) {
			imageStream = viewProcessDiagramHistory(piid);
		}
		return imageStream;
	}

	/**
	 * The argument is matched as a definition key, and the first matching definition is rendered
	 * as a plain PNG without highlights. An unknown key throws AppException.
	 */
	public DataObject viewProcessDiagramByPdid(String pdid) throws AppException {
		ProcessDefinitionQuery pdQuery = repositorySer.createProcessDefinitionQuery().processDefinitionKey(pdid);
		List<ProcessDefinition> list = pdQuery.list();
		if (list == null || list.size() == 0) {
			throw new AppException("Activiti中没有部署流程[" + pdid + "]。");
		}
		ProcessDefinition definition = list.get(0);
		BpmnModel bpmnModel = repositorySer.getBpmnModel(definition.getId());
		ProcessDiagramGenerator diaGen = processEngine.getProcessEngineConfiguration().getProcessDiagramGenerator();
		InputStream imageStream = diaGen.generatePngDiagram(bpmnModel);
		DataObject dataobj = new DataObject();
		dataobj.put("pdid", pdid);
		dataobj.put("imageStream", imageStream);
		return dataobj;
	}

	/**
	 * Unlike the JSONArray overload, a missing task returns silently without writing anything. The
	 * variables are stored local to the given eid, which is not checked against the task, and the
	 * task is then completed.
	 */
	public void completeTask(String tid, String eid, Map<String, Object> vars) throws AppException {
		try {
			RunZoneInfo.checkAppProcessDeployStamp();
		} catch (BusinessException e) {
			e.printStackTrace();
			throw new AppException(e.getMessage());
		}
		DBUtil.writeDebugMessage("begin completeTask");
		TaskQuery query = taskSer.createTaskQuery().taskId(tid);
		List<Task> tlist = query.list();
		// 任务不存在时不做处理
		if (tlist == null || tlist.size() == 0) {
			return;
		}
		DBUtil.writeDebugMessage("end createTaskQueryByTid");
		runtimeSer.setVariablesLocal(eid, vars);
		DBUtil.writeDebugMessage("end setVariablesLocal");
		taskSer.complete(tid);
		DBUtil.writeDebugMessage("end completeTask");
	}

	/**
	 * Returns the first active task on the execution. The SQL fallback has no suspension
	 * condition, so it can return a task that active() skipped. Returns null when the execution
	 * has no runtime task.
	 */
	@Override
	public String getActiveTidByEid(String eid) throws AppException {
		TaskQuery tquery = taskSer.createTaskQuery();
		List<Task> tlist = tquery.executionId(eid).active().list();
		if (tlist != null && tlist.size() > 0) {
			return tlist.get(0).getId();
		} else {
			Sql sql = new Sql();
			String sql1 = "select r.id_ task_id_  from activiti.act_ru_task r  where  r.execution_id_=? ";
			sql.setSql(sql1);
			sql.setString(1, eid);
			DataStore ds = sql.executeQuery();
			if (ds != null && ds.rowCount() > 0) {
				return ds.getString(0, "task_id_");
			}
		}
		return null;
	}

	/**
	 * Returns null, not an empty list, when the instance has no active task. getActivePIAboutBO
	 * checks for that null before reading the first id.
	 */
	@Override
	public List<String> getActiveTidListByPiid(String piid) {
		TaskQuery tquery = taskSer.createTaskQuery();
		List<Task> tlist = tquery.processInstanceId(piid).active().list();
		List<String> tids = null;
		if (tlist != null && tlist.size() != 0) {
			tids = new ArrayList<>();
			for (int i = 0; i < tlist.size(); i++) {
				String tid = tlist.get(i).getId();
				tids.add(tid);
			}
		}
		return tids;
	}
}
