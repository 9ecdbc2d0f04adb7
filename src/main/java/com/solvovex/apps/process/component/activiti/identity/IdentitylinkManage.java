package com.solvovex.apps.process.component.activiti.identity;

import com.solvovex.apps.process.engine.ProcessEngineAPI;
import com.solvovex.framework.exception.AppException;

import org.activiti.engine.ActivitiException;
import org.activiti.engine.TaskService;

/**
 * Maintains the candidate users of a running task (its identity links) through the engine's task
 * service.
 */
public class IdentitylinkManage {
	private TaskService taskService() {
		return ProcessEngineAPI.getProcessEngine().getTaskService();
	}

	private void check(String tid, String userId, String action) throws AppException {
		if (tid == null || "".equals(tid)) {
			throw new AppException(action + "候选人时出错：入参tid为空。");
		}
		if (userId == null || "".equals(userId)) {
			throw new AppException(action + "候选人时出错：入参userId为空。");
		}
		if (!new ActivitiIdentityManage().checkActivitiUserExist(userId)) {
			throw new AppException(action + "候选人时出错：userid为[" + userId + "]的用户在Activiti中不存在。");
		}
	}

	public void addCandidateUserForTid(String tid, String userId) throws AppException {
		check(tid, userId, "新增");
		try {
			taskService().addCandidateUser(tid, userId);
		} catch (ActivitiException e) {
			throw new AppException("新增候选人时出错：" + e.getMessage(), e);
		}
	}

	public void removeCandidateUserForTid(String tid, String userId) throws AppException {
		check(tid, userId, "删除");
		try {
			taskService().deleteCandidateUser(tid, userId);
		} catch (ActivitiException e) {
			throw new AppException("删除候选人时出错：" + e.getMessage(), e);
		}
	}
}
