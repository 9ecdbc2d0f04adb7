package com.solvovex.apps.process.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.WebClient;

import org.junit.Test;

public class ProcessDetailControllerTest
{
	@Test
	public void detailShowsTheDiagramTheDoneTasksAndTheApprovals() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		String piid = ProcessDemo.startToApproval(web, uuid, "材料齐全");
		String detail = "processDetail.do?piid=" + piid + "&__usersession_uuid=" + uuid + "&method=";

		// the detail links its tabs; the diagram tabs show the process's and the duty position's diagrams
		web.call("processDetail.do?method=enterViewProcess&piid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<a href=\"" + detail + "forwardTabProcessDoneTasks\">办理过程</a>")
				&& web.body.contains("<a href=\"" + detail + "forwardTabApproveLog\">审批记录</a>"));
		web.call(detail + "forwardTabDutyPositionTask", null, "UTF-8");
		assertTrue(web.body, web.body.contains("<img id=\"diagram\" src=\"processDetail.do?method=viewDptDiagram&piid=" + piid + "&"));
		web.call(detail + "viewDptDiagram", null, "ISO-8859-1");
		assertTrue(web.body.startsWith("\u0089PNG"));
		web.call(detail + "viewProcessDiagram", null, "ISO-8859-1");
		assertTrue(web.body.startsWith("\u0089PNG"));
		web.call(detail + "forwardTabProcessDoneTasks", null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>申请</td>") && web.body.contains("<td>登记</td>") && web.body.contains("<td>审批</td>"));
		// the comment saved while the application was handled took effect when it was completed
		web.call(detail + "forwardTabApproveLog", null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>DEMO.1.SQ</td><td>申请</td><td>1</td><td>材料齐全</td>"));
	}

	@Test
	public void waitingApprovalIsAnsweredFromItsPage() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		String piid = ProcessDemo.startToApproval(web, uuid, 2, null);
		String detail = "processDetail.do?piid=" + piid + "&__usersession_uuid=" + uuid + "&method=";
		web.call("processDetail.do?method=enterViewProcess&piid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<a href=\"" + detail + "forwardWatingTask\">等待任务</a>"));
		// the page answers the approval's wait: its watchdog passes the short leave on
		web.call(detail + "forwardWatingTask", null, "UTF-8");
		assertTrue(web.body, web.body.contains("<input type=\"hidden\" name=\"method\" value=\"handleMainWaitingTask\"/>"));
		web.call("processDetail.do", "method=handleMainWaitingTask&piid=" + piid + "&__usersession_uuid=" + uuid, "UTF-8");
		assertEquals(0, ProcessDemo.tasks(piid).rowCount());
	}

	@Test
	public void applicantRecallsTheLeaveFromTheApproval() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		String piid = ProcessDemo.startToApproval(web, uuid, null);
		String tid = ProcessDemo.tasks(piid).getString(0, "tid");
		String task = "processDetail.do?tid=" + tid + "&__usersession_uuid=" + uuid + "&method=";
		web.call(task + "calculateContextMenuForActiveTaskGrid", null, "UTF-8");
		assertEquals("{\"can_recall\":true}", web.body.trim());
		web.call(task + "recallTask", null, "UTF-8");
		assertTrue(web.body, web.body.contains("任务召回成功"));
		assertEquals("DEMO_SQ", ProcessDemo.tasks(piid).getString(0, "tkey"));
		web.call("processDetail.do?method=forwardTabProcessDoneTasks&piid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>审批(被召回)</td>"));
	}
}
