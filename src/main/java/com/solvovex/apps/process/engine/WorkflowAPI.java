/*
 * Gives application code one entry point to the workflow engine: each public method forwards its
 * arguments to a ProcessEngineInterface obtained from ProcessEngineAPI when the object is built,
 * and returns that call's result. No state is kept apart from that engine reference and the shared
 * default instance. The two completeTask forms differ: they return DataObject where the engine
 * returns nothing, and they always hand back null.
 */
package com.solvovex.apps.process.engine;

import com.solvovex.apps.process.bean.ActivitiGroupDefine;
import com.solvovex.apps.process.bean.ActivitiUserDefine;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.activiti.engine.history.HistoricProcessInstance;
import org.activiti.engine.history.HistoricTaskInstance;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.task.Task;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 包含了业务应用系统需要用的工作流API接口 针对任务操作：claimTask
 * unclaimTask，completeTask，setAssignee；setTaskComment
 * 针对任务数据变量设置和查询：get/containsEVarByEid等，setEVarByEid 针对流程实例操作：createPI
 * viewProcessDiagram getXXXPI* 针对引擎EXE和流程实例PI数据变量设置和查询： putVarsToEi, set/getProcessVars,
 * get/containsTEEVar* groups/user 查询
 * 
 */
public class WorkflowAPI
{
	/**
	 * Filled on the first getDefaultWorkflowAPI call and returned unchanged by later calls.
	 */
	private static WorkflowAPI workflowAPI = null;

	/**
	 * Bound once in the constructor; every method reads it, and none reassigns it.
	 */
	private ProcessEngineInterface processEngine = null;

	/**
	 * The constructor is public, so besides the shared default instance callers can build their
	 * own, each taking the engine from ProcessEngineAPI at that moment.
	 */
	public WorkflowAPI()
	{
		processEngine = ProcessEngineAPI.getDefaultprocessEngineAPI();
	}

	public static WorkflowAPI getDefaultWorkflowAPI()
	{
		// Lazy creation: the first call builds the instance, and every later call returns that
		// same object.
		if (workflowAPI == null)
			workflowAPI = new WorkflowAPI();

		return workflowAPI;
	}

	/**
	 * 领取任务
	 * 
	 * @param taskId
	 * @param userId
	 */
	public void claimTask(String taskId, String userId)
	{
		processEngine.claimTask(taskId, userId);
	}

	/**********************
	 * mis系统调用的JSON接口
	 **************************/
	/**
	 * 提交任务
	 * 
	 * @param 任务id
	 * @param 参数
	 * @return null
	 * @throws JSONException
	 * @throws AppException
	 */
	public DataObject completeTask(String toId, JSONArray params) throws JSONException, AppException
	{
		// Any failure reaches the caller only as JSONException or AppException thrown by the
		// engine.
		processEngine.completeTask(toId, params);
		// Always null; completion gives the caller no data back, so the DataObject return type
		// carries nothing.
		return null;
	}

	public boolean containsEVarByEid(String eid, String name) throws AppException
	{
		return processEngine.containsEVarByEid(eid, name);
	}

	public boolean containsEVarByTid(String tid, String name) throws AppException
	{
		return processEngine.containsEVarByTid(tid, name);
	}

	public boolean containsHisTEEVarByPiid(String piid, String name) throws AppException
	{
		return processEngine.containsHisTEEVarByPiid(piid, name);
	}

	public boolean containsRunTEEVarByPiid(String piid, String name) throws AppException
	{
		return processEngine.containsRunTEEVarByPiid(piid, name);
	}

	public boolean containsTEEVarByPiid(String piid, String name) throws AppException
	{
		return processEngine.containsTEEVarByPiid(piid, name);
	}

	/**
	 * 启动流程实例
	 * 
	 * @param pdid
	 * @param dataObject
	 * @throws AppException
	 */
	public String createPI(String pdid, DataObject dataObject) throws AppException
	{
		// The pdid given here reaches the engine as its dfid parameter.
		return processEngine.createPI(pdid, dataObject);
	}

	public DataStore getActivePIAboutBO(String boid) throws AppException, JSONException
	{
		return processEngine.getActivePIAboutBO(boid);
	}

	/**
	 * Returns engine ProcessInstance objects, while getActivePiidAboutBOAndPD takes the same
	 * arguments and returns a DataStore.
	 */
	public List<ProcessInstance> getActivePIAboutBOAndPD(String boid, Map<String, Object> pdVars) throws AppException
	{
		return processEngine.getActivePIAboutBOAndPD(boid, pdVars);
	}

	public DataStore getActivePIAboutHandler(String actor) throws AppException
	{
		return processEngine.getActivePIAboutHandler(actor);
	}

	public DataStore getActivePiidAboutBOAndPD(String boid, Map<String, Object> pdVars) throws AppException
	{
		return processEngine.getActivePiidAboutBOAndPD(boid, pdVars);
	}

	/**
	 * Overload with baid; the one-argument form near the end of the class forwards to the engine's
	 * one-argument getActiveTidByEid.
	 */
	public String getActiveTidByEid(String eid, String baid) throws AppException
	{
		return processEngine.getActiveTidByEid(eid, baid);
	}

	/**
	 * Declares AppException, unlike the one-argument getActiveTidListByPiid at the end of the
	 * class, which declares no checked exception.
	 */
	public List<String> getActiveTidListByPiid(String piid, String baid) throws AppException
	{
		return processEngine.getActiveTidListByPiid(piid, baid);
	}

	public ActivitiGroupDefine getActivitiGroup(String groupid) throws AppException
	{
		return processEngine.getActivitiGroup(groupid);
	}

	public List<ActivitiGroupDefine> getActivitiGroupListByUser(String actor) throws AppException
	{
		return processEngine.getActivitiGroupListByUser(actor);
	}

	public ActivitiUserDefine getActivitiUser(String userId) throws AppException
	{
		return processEngine.getActivitiUser(userId);
	}

	public DataStore getAllTasksByPI(String piid) throws AppException
	{
		return processEngine.getAllTasksByPI(piid);
	}

	public Object getEVarByEid(String eid, String name) throws AppException
	{
		return processEngine.getEVarByEid(eid, name);
	}

	public Object getEVarByTid(String tid, String name) throws AppException
	{
		return processEngine.getEVarByTid(tid, name);
	}

	public DataStore getFinishedTaskAboutHandler(String actor) throws AppException
	{
		return processEngine.getFinishedTaskAboutHandler(actor);
	}

	public String getHandlerAboutPI(String piid) throws AppException
	{
		return processEngine.getHandlerAboutPI(piid);
	}

	/**
	 * Historic counterpart of getPI, which by the engine's contract returns null once the activity
	 * has ended.
	 */
	public HistoricProcessInstance getHisPI(String piid)
	{
		return processEngine.getHisPI(piid);
	}

	public List<HistoricProcessInstance> getHisPIList(Set<String> piidSet)
	{
		return processEngine.getHisPIList(piidSet);
	}

	public Object getHisTEEVarByPiid(String piid, String name) throws AppException
	{
		return processEngine.getHisTEEVarByPiid(piid, name);
	}

	/**
	 * The engine declares this parameter as eiid; the value is passed through as is.
	 */
	public HistoricTaskInstance getHisTask(String tid)
	{
		return processEngine.getHisTask(tid);
	}

	/**
	 * Returns null when the business activity has already ended, per the engine's contract, so
	 * callers must check before use.
	 */
	public ProcessInstance getPI(String piid)
	{
		return processEngine.getPI(piid);
	}

	public List<ProcessInstance> getPIList(Set<String> piidSet)
	{
		return processEngine.getPIList(piidSet);
	}

	public String getPdidByDeployid(String depolyid) throws AppException
	{
		return processEngine.getPdidByDeployid(depolyid);
	}

	public DataObject getProcessVars(String piid) throws AppException
	{
		return processEngine.getProcessVars(piid);
	}

	public Object getRunTEEVarByPiid(String piid, String name) throws AppException
	{
		return processEngine.getRunTEEVarByPiid(piid, name);
	}

	public Object getTEEVarByPiid(String piid, String name) throws AppException
	{
		return processEngine.getTEEVarByPiid(piid, name);
	}

	public Task getTask(String eiid) throws AppException
	{
		return processEngine.getTask(eiid);
	}

	public String getTaskComment(String tid, String actor) throws AppException
	{
		return processEngine.getTaskComment(tid, actor);
	}

	public DataStore getTaskHandlerBytid(String tid) throws AppException
	{
		return processEngine.getTaskHandlerBytid(tid);
	}

	/**
	 * Same argument and return type as getTaskHandlerBytid; the engine picks the debug variant by
	 * method, not by flag.
	 */
	public DataStore getTaskHandlerBytidForDebug(String tid) throws AppException
	{
		return processEngine.getTaskHandlerBytidForDebug(tid);
	}

	/**
	 * getTodoListByAssigneeAndVariable and getTodoListByCandidateUserAndVariable take the same
	 * handler and applyname and each call its own engine method.
	 */
	public DataStore getTodoListByAssigneeAndVariable(String handler, String applyname) throws JSONException,
            AppException
	{
		return processEngine.getTodoListByAssigneeAndVariable(handler, applyname);
	}

	public DataStore getTodoListByCandidateUserAndVariable(String handler, String applyname) throws JSONException,
            AppException
	{
		return processEngine.getTodoListByCandidateUserAndVariable(handler, applyname);
	}

	/**
	 * The is* identity checks declare no checked exceptions, unlike getActivitiUser and
	 * getActivitiGroup.
	 */
	public boolean isActivitiGroup(String groupid)
	{
		return processEngine.isActivitiGroup(groupid);
	}

	public boolean isActivitiUser(String userId)
	{
		return processEngine.isActivitiUser(userId);
	}

	public boolean isHaveAuthDoTask(String toId, String actor) throws AppException
	{
		return processEngine.isHaveAuthDoTask(toId, actor);
	}

	public boolean isInNamedActivitiGroup(String userId, String groupName)
	{
		return processEngine.isInNamedActivitiGroup(userId, groupName);
	}

	/**
	 * Declares no checked exception, like setProcessVars and removeTEEVarByPiid, so callers handle
	 * nothing here, while setEVarByEid can throw AppException.
	 */
	public void putVarsToEi(String exeId, Map<String, Object> vars)
	{
		processEngine.putVarsToEi(exeId, vars);
	}

	public void removeTEEVarByPiid(String piid, String name)
	{
		processEngine.removeTEEVarByPiid(piid, name);
	}

	public void setAssignee(String taskId, String userId)
	{
		processEngine.setAssignee(taskId, userId);
	}

	public void setEVarByEid(String eid, String name, Object obj) throws AppException
	{
		processEngine.setEVarByEid(eid, name, obj);
	}

	public void setProcessVars(String piid, Map<String, Object> map)
	{
		processEngine.setProcessVars(piid, map);
	}

	public void setTaskComment(String tid, String actor, String comment)
	{
		processEngine.setTaskComment(tid, actor, comment);
	}

	public void unDeployProcess(String deploymentId)
	{
		processEngine.unDeployProcess(deploymentId);
	}

	public void unclaimTask(String tid)
	{
		processEngine.unclaimTask(tid);
	}

	/**
	 * Takes the id of a running process instance and returns the engine's boolean result
	 * unchanged.
	 */
	public boolean uniqueExecutionInPI(String runningPIID)
	{
		return processEngine.uniqueExecutionInPI(runningPIID);
	}

	public DataObject viewProcessDiagram(String deployid) throws AppException
	{
		return processEngine.viewProcessDiagram(deployid);
	}

	public DataObject viewProcessDiagramByPdid(String pdid) throws AppException
	{
		return processEngine.viewProcessDiagramByPdid(pdid);
	}

	/**
	 * Always null, like the JSON form; only the engine's AppException signals failure.
	 */
	public DataObject completeTask(String taskId, String userId, Map<String, Object> variables) throws AppException
	{
		processEngine.completeTask(taskId, userId, variables);
		return null;
	}

	public String getActiveTidByEid(String eid) throws AppException
	{
		return processEngine.getActiveTidByEid(eid);
	}

	/**
	 * Declares no checked exception, so the engine form without baid needs no handler.
	 */
	public List<String> getActiveTidListByPiid(String piid)
	{
		return processEngine.getActiveTidListByPiid(piid);
	}

}
