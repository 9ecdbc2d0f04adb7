/*
 * Collects candidate user ids and role ids for a workflow step. Each id is checked against the
 * workflow engine before it is added, and an unknown id throws AppException and leaves the list
 * unchanged. Both lists keep insertion order and accept duplicates.
 */
package com.solvovex.apps.process.bean;

import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.framework.exception.AppException;

import java.util.ArrayList;
import java.util.List;

public class DynamicCandidateSet {
	/**
	 * Obtained once per instance, when the object is created, and used by both add methods.
	 */
	WorkflowAPI wfAPI = WorkflowAPI.getDefaultWorkflowAPI();
	private List<String> candidateUserList = new ArrayList<String>();
	private List<String> candidateRoleList = new ArrayList<String>();

	public void addCandidateRole(String roleid) throws AppException {
		if (!wfAPI.isActivitiGroup(roleid)) {
			throw new AppException("添加动态有权处理人时出错：roleid为[" + roleid
					+ "]的角色在Activiti中不存在，请在ODS中配置，并进行同步。");
		}
		candidateRoleList.add(roleid);
	}

	public void addCandidateUser(String userid) throws AppException {
		if (!wfAPI.isActivitiUser(userid)) {
			throw new AppException("添加动态有权处理人时出错：userid为[" + userid
					+ "]的用户在Activiti中不存在，请在ODS中配置，并进行同步。");
		}
		candidateUserList.add(userid);
	}

	/**
	 * Returns the internal list, not a copy.
	 */
	public List<String> getCandidateRoleList() {
		return candidateRoleList;
	}

	public List<String> getCandidateUserList() {
		return candidateUserList;
	}

}
