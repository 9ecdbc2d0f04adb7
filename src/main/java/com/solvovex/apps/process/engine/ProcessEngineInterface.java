/*
 * Declares the operations the workflow layer needs from a process engine built on Activiti types.
 * These cover starting process instances and claiming, assigning, completing and unclaiming tasks.
 * They also cover reading and writing variables kept on executions, tasks and process instances,
 * in running and historic form, plus rendering diagrams and querying to-do lists, handlers, users
 * and groups. WorkflowAPI holds one implementation and forwards each of its calls here unchanged,
 * so a signature change here must be mirrored there. Most lookups report failure as AppException,
 * and the JSON-based forms can also raise JSONException.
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

public interface ProcessEngineInterface {

	/**
	 * Returns a String that WorkflowAPI.createPI hands straight back to its caller; that wrapper
	 * passes its own pdid argument in as dfid.
	 */
	public String createPI(String dfid, DataObject dataObject) throws AppException;

	/**
	 * Declares no checked exception, unlike the setEVarByEid and getEVarBy* accessors below, so a
	 * caller of putVarsToEi or setProcessVars gets no AppException to handle.
	 */
	public void putVarsToEi(String exeId, Map<String, Object> vars);

	public void claimTask(String taskId, String userId);

	/**
	 * 传送参数MAP，处理可能抛出的异常
	 * @param taskId
	 * @param userId
	 * @param variables
	 * @throws AppException
	 */
	public void completeTask(String taskId, String userId, Map<String, Object> variables) throws AppException;

	/**
	 * mis接口的传送参数JSON,处理可能抛出的异常
	 * @param toId
	 * @param params
	 * @throws JSONException
	 * @throws AppException
	 */
	public void completeTask(String toId, JSONArray params) throws JSONException, AppException;

	public boolean isHaveAuthDoTask(String toId, String actor) throws AppException;

	public void unclaimTask(String tid);

	public void setAssignee(String taskId, String userId);

	public void unDeployProcess(String deploymentId);

	public void removeTEEVarByPiid(String piid, String name);

	/**
	 * Each contains* method takes the same arguments as the get* method of the same name, so a
	 * caller can test for a variable before reading it.
	 */
	public boolean containsEVarByEid(String eid, String name) throws AppException;

	public void setEVarByEid(String eid, String name, Object obj) throws AppException;

	public Object getEVarByEid(String eid, String name) throws AppException;

	public Object getEVarByTid(String tid, String name) throws AppException;

	public boolean containsEVarByTid(String tid, String name) throws AppException;

	/**
	 * The TEE lookups come in three forms: getTEEVarByPiid with no qualifier, a Run form and a His
	 * form, each paired with its own contains* method.
	 */
	public Object getTEEVarByPiid(String piid, String name) throws AppException;

	public Object getRunTEEVarByPiid(String piid, String name) throws AppException;

	public boolean containsTEEVarByPiid(String piid, String name) throws AppException;

	public boolean containsRunTEEVarByPiid(String piid, String name) throws AppException;

	public Object getHisTEEVarByPiid(String piid, String name) throws AppException;

	public boolean containsHisTEEVarByPiid(String piid, String name) throws AppException;

	public String getPdidByDeployid(String deployid) throws AppException;

	public void setProcessVars(String piid, Map<String, Object> map);

	public DataObject getProcessVars(String piid) throws AppException;

	/**
	 * getTask declares AppException while getHisTask declares no checked exception; both take an
	 * eiid, which WorkflowAPI.getHisTask names tid.
	 */
	public Task getTask(String eiid) throws AppException;

	public HistoricTaskInstance getHisTask(String eiid);

	/**
	 * 返回业务活动任务(PI)的流程实例对象，如果业务活动已结束则返回null
	 * @param piid
	 */
	public ProcessInstance getPI(String piid);

	/**
	 * 返回业务活动任务(PI)的历史流程实例对象
	 * @param piid
	 */
	public HistoricProcessInstance getHisPI(String piid);

	/**
	 * 
	 * @param deployid
	 * @return DataObject：xml,img_base64
	 * @throws AppException
	 */
	public DataObject viewProcessDiagram(String deployid) throws AppException;

	/**
	 * 
	 * @param pdid
	 * @return DataObject:xml,img_base64,pdname
	 * @throws AppException
	 */
	public DataObject viewProcessDiagramByPdid(String pdid) throws AppException;

	public DataStore getAllTasksByPI(String piid) throws AppException;

	/**
	 * Overloaded below: the form with baid declares AppException and the form with only piid
	 * declares none, so callers of the short form need no handler for it.
	 */
	public List<String> getActiveTidListByPiid(String piid, String baid) throws AppException;

	public List<String> getActiveTidListByPiid(String piid);

	public String getHandlerAboutPI(String piid) throws AppException;

	/**
	 * 
	 * @param boid
	 * @throws AppException
	 * @throws JSONException
	 */
	public DataStore getActivePIAboutBO(String boid) throws AppException, JSONException;

	public DataStore getTodoListByAssigneeAndVariable(String handler, String applyname)
			throws JSONException, AppException;

	public DataStore getTodoListByCandidateUserAndVariable(String handler, String applyname)
			throws JSONException, AppException;

	/**
	 * Overloaded with an extra baid argument on the next declaration; both declare AppException.
	 */
	public String getActiveTidByEid(String eid) throws AppException;

	public String getActiveTidByEid(String eid, String baid) throws AppException;

	public void setTaskComment(String tid, String actor, String comment);

	public String getTaskComment(String tid, String actor) throws AppException;

	/**
	 * getPIList and getHisPIList take the same Set of piids and return running ProcessInstance and
	 * HistoricProcessInstance objects respectively.
	 */
	public List<ProcessInstance> getPIList(Set<String> piidSet);

	/**
	 * Takes the same arguments as getActivePIAboutBOAndPD but returns a DataStore, where that
	 * method returns ProcessInstance objects.
	 */
	public DataStore getActivePiidAboutBOAndPD(String boid, Map<String, Object> varNameValues) throws AppException;

	public List<ProcessInstance> getActivePIAboutBOAndPD(String boid, Map<String, Object> varNameValues)
			throws AppException;

	public List<HistoricProcessInstance> getHisPIList(Set<String> piidSet);

	public DataStore getFinishedTaskAboutHandler(String actor) throws AppException;

	public DataStore getActivePIAboutHandler(String actor) throws AppException;

	public DataStore getTaskHandlerBytidForDebug(String tid) throws AppException;

	public DataStore getTaskHandlerBytid(String tid) throws AppException;

	/**
	 * isActivitiUser and isActivitiGroup declare no checked exception, whereas getActivitiUser and
	 * getActivitiGroup throw AppException.
	 */
	public boolean isActivitiUser(String userId);

	public ActivitiUserDefine getActivitiUser(String userId) throws AppException;

	public boolean isInNamedActivitiGroup(String userId, String groupName);

	public boolean isActivitiGroup(String groupId);

	public boolean uniqueExecutionInPI(String runningPIID);

	public List<ActivitiGroupDefine> getActivitiGroupListByUser(String actor) throws AppException;

	public ActivitiGroupDefine getActivitiGroup(String groupid) throws AppException;
}
