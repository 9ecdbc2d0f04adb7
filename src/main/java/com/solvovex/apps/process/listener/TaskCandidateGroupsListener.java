/*
 * Prepares each newly created user task. It resolves the task point from the task definition key,
 * loads that point's definition and adds candidate groups and users. It then picks an exclusive
 * user, writes a ti_addition row, sets the watchdog variables and finally logs the creation.
 * notify wraps this work in a transaction. Any exception, including BusinessException and runtime
 * errors, is caught and logged against the task, execution and instance, and the transaction is
 * still committed. getDPCompleteUser and getTiAlarmType each run one query and fall back to "" or
 * "0" when nothing matches.
 */
package com.solvovex.apps.process.listener;

import com.solvovex.apps.process.bean.TDBean;
import com.solvovex.apps.process.component.dplog.RecordDPLog;
import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.apps.process.util.ProcessTool;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DBUtil;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.util.database.Transaction;
import com.solvovex.framework.util.database.TransactionManager;

import java.util.ArrayList;
import java.util.List;

import org.activiti.engine.delegate.DelegateTask;
import org.activiti.engine.delegate.TaskListener;

/**
 * 描述 按权限组创建任务监听器
 */
public class TaskCandidateGroupsListener implements TaskListener {
	private static final long serialVersionUID = -2446193473755809578L;
	WorkflowAPI wfAPI = WorkflowAPI.getDefaultWorkflowAPI();

	private void createUTListenerMain(DelegateTask delegateTask) throws AppException, BusinessException {
		String pdaid = (String) delegateTask.getVariable("_process_pdaid");

		// 按任务定义KEY名获取任务点信息
		String strTaskDefinitionKey = delegateTask.getTaskDefinitionKey();

		StringBuffer sBuf = new StringBuffer();
		Sql sql = new Sql();
		// 根据任务定义KEY名 获取任务点编号
		sBuf.setLength(0);
		sBuf.append("select t.tpid   ");
		sBuf.append("from bpzone.task_point t   ");
		sBuf.append("where t.task_def_key_=? ");
		sql.setSql(sBuf.toString());
		sql.setString(1, strTaskDefinitionKey);
		DataStore dsWorkItem = sql.executeQuery();
		// A key with no task_point row aborts task setup; only the first row's tpid is used.
		if (dsWorkItem == null || dsWorkItem.rowCount() == 0)
			throw new AppException("创建任务时出错：不存在task_def_key_为[" + strTaskDefinitionKey + "]的定义信息。");
		String sTpId = dsWorkItem.getString(0, "tpid");

		// 工作项的定义信息
		TDBean tdb = TDBean.createTDBean(sTpId);
		String eid = delegateTask.getExecutionId();
		// 获取办理机构
		String nCreateJGId = (String) delegateTask.getVariable("bljgid");
		if (nCreateJGId == null || nCreateJGId.equals("")) {
			throw new AppException("流程中变量bljgid的值为空！");
		}
		// Sets the local variable to an empty string; the exclusive user found below is stored in
		// ti_addition, not in this variable.
		delegateTask.setVariableLocal("_task_exclusiveuser", "");
		// 排它岗位
		String sExclusiveDP = tdb.getExclusivedp();
		// 设置候选岗位集合
		ProcessTool processTool = new ProcessTool();
		String sDPTDID = tdb.getDptdid();
		// Takes the part of pdaid before the first dot, e.g. "leave.3" gives "leave"; a pdaid
		// without a dot makes substring throw, which notify catches and logs.
		String pd = pdaid.substring(0, pdaid.indexOf("."));
		// Candidate groups are derived from the handling organisation, the process prefix and the
		// task definition's dptdid.
		List<String> cgNamelist = processTool.getRoleList(nCreateJGId, pd, sDPTDID);
		// 加入候选组(岗位)
		for (int i = 0; i < cgNamelist.size(); i++) {
			delegateTask.addCandidateGroup(cgNamelist.get(i));
		}

		// 设置排它人
		String sCompleteUser = "";
		if (sExclusiveDP != null && !sExclusiveDP.equals("")) {
			sCompleteUser = getDPCompleteUser(eid, sExclusiveDP);
		}

		// 加入流程变量中的候选人和候选角色
		if (tdb.isZcyztdlc()) {
			List<String> cuNamelist = (ArrayList<String>) delegateTask.getVariable("_process_candidateuserlist");
			if (cuNamelist != null && cuNamelist.size() > 0)
				delegateTask.addCandidateUsers(cuNamelist);
			List<String> crNamelist = (ArrayList<String>) delegateTask.getVariable("_process_candidaterolelist");
			if (crNamelist != null && crNamelist.size() > 0)
				delegateTask.addCandidateGroups(crNamelist);
		}
		// 插入工作项相关附加信息

		// 任务编号
		String taskId = delegateTask.getId();

		// 获取本任务的流程实例编号
		String piid = delegateTask.getProcessInstanceId();

		sBuf.setLength(0);
		sBuf.append(" select t.rootpiid ");
		sBuf.append(" from bpzone.ei_addition t ");
		sBuf.append(" WHERE t.eid=? ");
		sql.setSql(sBuf.toString());
		sql.setString(1, eid);
		dsWorkItem = sql.executeQuery();
		String rootpiid = "";
		if (dsWorkItem != null && dsWorkItem.rowCount() > 0) {
			rootpiid = dsWorkItem.getString(0, "rootpiid");
		}

		// Falls back to the task's own instance when the execution has no ei_addition row or a
		// blank rootpiid, so a top-level task records its own instance as root.
		if (rootpiid == null || "".equals(rootpiid)) {
			rootpiid = piid;
		}

		sBuf.setLength(0);
		sBuf.append("INSERT INTO bpzone.ti_addition (tid, pistartappid, ");
		sBuf.append("adid, alarmtype, exclusiveuser, eid,  ");
		sBuf.append(" createtime, rootpiid, piid, tpid  ) ");
		// createtime is filled from the database clock via sysdate rather than from a bound value.
		sBuf.append("VALUES (?, ?, ?, ?, ?, ?, sysdate, ?, ?, ?) ");

		sql.setSql(sBuf.toString());
		sql.setString(1, taskId);
		sql.setString(2, (String) delegateTask.getVariable("_process_appid"));
		sql.setString(3, tdb.getAdid());
		sql.setString(4, getTiAlarmType(piid));
		sql.setString(5, sCompleteUser);
		sql.setString(6, eid);

		sql.setString(7, rootpiid);
		sql.setString(8, piid);
		sql.setString(9, sTpId);
		sql.executeUpdate();

		// 注册看护点
		boolean isHaveWatchdog = tdb.getIsHaveWatchdog();
		// The local _task_tpwatchdog flag is written in both branches; the class, method, appid
		// and path keys are written only when the task point has a watchdog.
		if (isHaveWatchdog) {
			String sClass = tdb.getTpWatchdogClass();
			String sMethod = tdb.getTpWatchdogMethod();
			String sAppid = tdb.getTpWatchdogAppid();
			List<String> lPathkey = tdb.getTpWatchdogPathkey();
			delegateTask.setVariableLocal("_task_tpwatchdog", true);
			delegateTask.setVariableLocal("_task_tpwatchdog_class", sClass);
			delegateTask.setVariableLocal("_task_tpwatchdog_method", sMethod);
			delegateTask.setVariableLocal("_task_tpwatchdog_appid", sAppid);
			delegateTask.setVariableLocal("_task_tpwatchdog_pathkey", lPathkey);
		} else {
			delegateTask.setVariableLocal("_task_tpwatchdog", false);
		}

		// 记录创建任务事件
		new RecordDPLog().listenerWhenTaskCreated(taskId, eid, piid, sDPTDID, pd, tdb.getAtoFullName());
	}

	/**
	 * 获取执行实例中排它岗位对应的用户 如果没有 返回空串
	 * 
	 * @param eid
	 * @param sExclusiveDP
	 * @return 用户编号
	 * @throws AppException
	 */
	private String getDPCompleteUser(String eid, String sExclusiveDP) throws AppException {
		Sql sql = new Sql();
		StringBuffer sBuf = new StringBuffer();
		sBuf.setLength(0);
		sBuf.append("select t.userid from bpzone.ei_dp_user t  ");
		sBuf.append("WHERE t.eid=?  ");
		sBuf.append("      AND t.dptdid=? ");

		sql.setSql(sBuf.toString());
		sql.setString(1, eid);
		sql.setString(2, sExclusiveDP);

		DataStore dsEiDP = sql.executeQuery();
		// No row and a null userid both yield "", which is then stored in ti_addition as the
		// exclusive user.
		if (dsEiDP == null || dsEiDP.rowCount() == 0) {
			return "";
		}
		String userid = dsEiDP.getString(0, "userid");
		if (userid == null) {
			return "";
		}
		return userid;
	}

	/**
	 * 获得某个流程实例对应的提醒方式
	 * 
	 * @param piid
	 * @return 方式编号
	 * @throws AppException
	 */
	private String getTiAlarmType(String piid) throws AppException {
		Sql sql = new Sql();
		StringBuffer sBuf = new StringBuffer();
		sBuf.setLength(0);
		// nvl maps a null alarmtype to '0', and a missing pi_addition row also gives "0", so
		// callers get "0" in both cases.
		sBuf.append("select nvl(t.alarmtype, '0') alarmtype ");
		sBuf.append("from bpzone.pi_addition t  ");
		sBuf.append("WHERE t.piid=? ");

		sql.setSql(sBuf.toString());
		sql.setString(1, piid);

		DataStore dsPIInfo = sql.executeQuery();
		if (dsPIInfo == null || dsPIInfo.rowCount() == 0) {
			return "0";
		}
		return dsPIInfo.getString(0, "alarmtype");
	}

	public void notify(DelegateTask delegateTask) {
		try {
			DBUtil.writeDebugMessage("begin createUT");
			Transaction trans = TransactionManager.getTransaction();
			int i = trans.begin();
			try {
				createUTListenerMain(delegateTask);
			} catch (Exception e) {
				e.printStackTrace();
				new ListenerExceptionLog().recordTiListenerExceptionLog(delegateTask.getId(),
						delegateTask.getExecutionId(), delegateTask.getProcessInstanceId(), "TaskCandidateGroupListener",
						e);
			} finally {
				// Runs in finally, so statements executed before a failure are committed; begin's
				// result selects commitWithoutStart or commit.
				if (i == 1) {
					trans.commitWithoutStart();
				} else {
					trans.commit();
				}
				DBUtil.writeDebugMessage("end createUT");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
