/*
 * Checks who may do a task of a started one-day DEMO leave: user lisi gains and loses the right
 * through membership of a group given the application's role, and through being added to and
 * removed from the task's candidates directly.
 */
package com.solvovex.apps.process.component.activiti.identity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.apps.process.engine.WorkflowAPI;
import com.solvovex.apps.process.util.ProcessUtil;
import com.solvovex.framework.WebClient;
import com.solvovex.framework.util.DataStore;

import org.junit.Test;

public class ActivitiIdentityManageTest
{
	@Test
	public void usersRolesAndCandidatesDecideWhoMayDoATask() throws Exception
	{
		WebClient web = new WebClient();
		String tid = ProcessDemo.start(web, web.logon(), 1).getString("tid");
		WorkflowAPI wf = WorkflowAPI.getDefaultWorkflowAPI();
		ProcessUtil.addActivitiUser("lisi", "李四");
		ProcessUtil.addActivitiGroup("KZ@ORG1", "科长");
		ProcessUtil.addActivitiMembership("KZ@ORG1", "lisi");
		// Membership alone gives nothing while the group's role has no part in the task.
		assertFalse(wf.isHaveAuthDoTask("lisi", tid));

		// the role KZ takes part in the application of DEMO: the running application gets it as a candidate group
		DataStore positions = new DataStore();
		positions.put(0, "pdid", "DEMO");
		positions.put(0, "dptdid", "SQ");
		positions.put(0, "roleeffectmode", "@");
		ProcessUtil.setDPRole("KZ", "科长", positions);
		assertTrue(wf.isHaveAuthDoTask("lisi", tid));
		ProcessUtil.deleteActivitiMembership("KZ@ORG1", "lisi");
		// The role stays set, so the right follows lisi's membership only.
		assertFalse(wf.isHaveAuthDoTask("lisi", tid));

		// A candidate user needs no group.
		ProcessUtil.addCandidateUserForTid(tid, "lisi");
		assertTrue(wf.isHaveAuthDoTask("lisi", tid));
		ProcessUtil.removeCandidateUserForTid(tid, "lisi");
		assertFalse(wf.isHaveAuthDoTask("lisi", tid));
	}
}
