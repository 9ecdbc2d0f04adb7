/*
 * Completes a workflow task on behalf of a user. The static completeTask hands the call to one
 * lazily created instance, which checks its inputs and loads the task's eid, piid, tpid and pdaid
 * through TIBean. It then runs SubmitUTBPO's "submitUT" method, commits the current transaction,
 * and afterwards calls ProcessUtil.doAT on the task's execution id.
 */
package com.solvovex.apps.process.util;

import com.solvovex.apps.process.bean.TIBean;
import com.solvovex.apps.process.component.submitUT.SubmitUTBPO;
import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.database.Transaction;
import com.solvovex.framework.util.database.TransactionManager;

/**
 * 任务工具类
 */
public class TaskUtil {
	static WorkflowAPI wfAPI = WorkflowAPI.getDefaultWorkflowAPI();

	/** 完成任务 */
	public static void completeTask(String tid, String flowpath, CurrentUser user) throws Exception {
		getTaskUtil().completeTaskInternal(tid, flowpath, user);
	}

	/** 生成本类的实例对象 */
	private static TaskUtil taskutil = null;

	/** 构造方法 */
	public TaskUtil() {
	}

	/** 完成任务 */
	private void completeTaskInternal(String tid, String flowpath, CurrentUser user) throws Exception {
		// 获取数据库事务
		Transaction trans = TransactionManager.getTransaction();
		// This commits whatever is already pending in the current transaction before the inputs
		// are checked, so earlier work stays committed even if a check below throws.
		trans.commit();
		if (tid==null||"".equals(tid)) {
			throw new AppException("调用接口TaskUtil.completeTask时出错：入参tid为空。");
		}
		if (flowpath==null||"".equals(flowpath)) {
			throw new AppException("调用接口TaskUtil.completeTask时出错：入参flowpath为空。");
		}
		if (user==null) {
			throw new AppException("调用接口TaskUtil.completeTask时出错：入参CurrentUser为空。");
		}
		if (user.getUserid()==null||"".equals(user.getUserid())) {
            throw new AppException("调用接口TaskUtil.completeTask时出错：入参CurrentUser中userid为空。");
        }
		
		
		
		// 组装参数
		TIBean ti= new TIBean(tid);
		DataObject input = new DataObject();
		input.put("tid", tid);
		input.put("eid", ti.getEid());
		input.put("piid", ti.getPiid());
		input.put("flowpath", flowpath);
		input.put("tpid", ti.getTpid());
		input.put("pdaid",ti.getPdaid());
		
		// The flowpath is passed through unchanged inside input, so the submit method decides
		// which outgoing path is taken.
		SubmitUTBPO utPo = new SubmitUTBPO();
		// 调用Bpo进行提交
		utPo.doMethod(GlobalNames.DEFAULT_BIZ, "submitUT", input, user);
		// 再次提交事务
		trans.commit();
		
		// This runs only after the submit has been committed, and it receives the execution id
		// read before submitting.
		ProcessUtil.doAT(ti.getEid());
    }
	
	/** 获取本类实例对象 */
	public static TaskUtil getTaskUtil() {
		// 如果已经存在这个实体了，则直接返回
		if (taskutil == null) {
			// The instance is created on the first call and reused afterwards. The public
			// constructor still allows separate instances.
			taskutil = new TaskUtil();
		}
		return taskutil;
	}
}
