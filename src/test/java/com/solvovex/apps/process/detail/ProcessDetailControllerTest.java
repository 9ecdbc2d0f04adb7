/*
 * Drives the process detail pages over HTTP as a logged-on user, each test starting its own demo
 * leave or review instance through ProcessDemo. WebClient keeps the last answer in body, and link
 * looks up anchors in that page, so a link must be read before the next call replaces it. The
 * tests cover the diagram and history tabs, answering a waiting approval, recalling an approval,
 * claiming and working tasks from the summary, and each tab's refresh link.
 */
package com.solvovex.apps.process.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.apps.process.bean.TIBean;
import com.solvovex.framework.WebClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;

public class ProcessDetailControllerTest
{
	@Test
	public void detailShowsTheDiagramTheDoneTasksAndTheApprovals() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		// The comment string is saved while the application is handled; the approve-log tab at the
		// end expects it beside the application step.
		String piid = ProcessDemo.startToApproval(web, uuid, "材料齐全");
		// Common prefix for the detail's tab actions; appending a method name gives the full
		// address, which is also the exact form the tab links are expected to have.
		String detail = "processDetail.do?piid=" + piid + "&__usersession_uuid=" + uuid + "&method=";

		// the detail links its tabs; the diagram tabs show the process's and the duty position's diagrams
		web.call("processDetail.do?method=enterViewProcess&piid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<a href=\"" + detail + "forwardTabProcessDoneTasks\">办理过程</a>")
				&& web.body.contains("<a href=\"" + detail + "forwardTabApproveLog\">审批记录</a>"));
		web.call(detail + "forwardTabDutyPositionTask", null, "UTF-8");
		assertTrue(web.body, web.body.contains("<img id=\"diagram\" src=\"processDetail.do?method=viewDptDiagram&piid=" + piid + "&"));
		// ISO-8859-1 maps each byte to one char, so the binary image keeps its first byte 0x89
		// intact and the body can be compared with the PNG signature.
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
		// No open task left for the instance shows that the wait was answered and the process went
		// on past the approval.
		assertEquals(0, ProcessDemo.tasks(piid).rowCount());
	}

	@Test
	public void applicantRecallsTheLeaveFromTheApproval() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		String piid = ProcessDemo.startToApproval(web, uuid, null);
		// Row 0 is taken as the approval task that the recall targets.
		String tid = ProcessDemo.tasks(piid).getString(0, "tid"), user = "&__usersession_uuid=" + uuid;
		// the summary's active approval offers 召回, which its script shows where calculateContextMenuForActiveTaskGrid allows it
		web.call("processDetail.do?method=enterViewProcess&piid=" + piid + user, null, "UTF-8");
		String summary = web.link("业务概要");
		web.call(summary, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<button class=\"recall\" value=\"" + tid + "\" hidden>召回</button>"));
		// trim is needed because the answer is compared as an exact string.
		assertEquals("{\"can_recall\":true}", web.call("processDetail.do", "method=calculateContextMenuForActiveTaskGrid&tid=" + tid + user, "UTF-8").body.trim());
		assertEquals("任务召回成功。", new JSONObject(web.call("processDetail.do", "method=recallTask&tid=" + tid + user, "UTF-8").body).getString("msg_txt"));
		// After the recall, the instance's first open task is back at the application step,
		// DEMO_SQ.
		assertEquals("DEMO_SQ", ProcessDemo.tasks(piid).getString(0, "tkey"));
		// pressed again on the same page, it is refused; the application recalled to offers no recall
		assertEquals("任务[" + tid + "]已经被处理，请重新查看。", new JSONObject(web.call("processDetail.do", "method=recallTask&tid=" + tid + user, "UTF-8").body).getString("msg_txt"));
		web.call(summary, null, "UTF-8");
		// The task id is read from the refreshed page, because the active task is now the
		// application recalled to, not tid.
		Matcher recall = Pattern.compile("<button class=\"recall\" value=\"(\\d+)\" hidden>").matcher(web.body);
		assertTrue(web.body, recall.find());
		assertEquals("{\"can_recall\":false}", web.call("processDetail.do", "method=calculateContextMenuForActiveTaskGrid&tid=" + recall.group(1) + user, "UTF-8").body.trim());
		web.call("processDetail.do?method=forwardTabProcessDoneTasks&piid=" + piid + user, null, "UTF-8");
		// The done-tasks tab keeps the recalled approval in its history, with a marker on its
		// name.
		assertTrue(web.body, web.body.contains("<td>审批(被召回)</td>"));
	}

	@Test
	public void summaryClaimsActiveTasksAndOpensTheUsersOwn() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		// The start's answer gives both the instance and its first task's tid.
		JSONObject info = ProcessDemo.start(web, uuid, 3);
		String piid = info.getString("piid"), tid = info.getString("tid"), user = "&__usersession_uuid=" + uuid;
		web.call("processDetail.do?method=enterViewProcess&piid=" + piid + user, null, "UTF-8");
		// Both links are read from the same detail page before either is followed, since each call
		// replaces the body that link searches.
		String instance = web.link("流程实例"), summary = web.link("业务概要");
		web.call(instance, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<tr><th>piid</th><td>\n" + piid + "\n</td></tr>"));
		// 签收 of the application, as the summary's script sends it: checked, then claimed
		web.call(summary, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<button class=\"claim\" value=\"" + tid + "\">签收</button>") && web.body.contains("<button id=\"goProcess\">办理本业务</button>"));
		String claim = "&tid=" + tid + user;
		// The check is sent first, as the script does; the assignee is asserted only after the
		// separate claim call.
		assertEquals("签领任务成功。", new JSONObject(web.call("processDetail.do", "method=checkClaimTaskInActiveTaskGrid" + claim, "UTF-8").body).getString("alerttext"));
		web.call("processDetail.do", "method=claimTaskInActiveTaskGrid" + claim, "UTF-8");
		assertEquals("admin", new TIBean(tid).getAssignee());
		// 办理本业务 (goProcess) opens it through the entrance in the frame; worked, the same page's 签收 is refused
		JSONObject go = new JSONObject(web.call("worklistAboutEid.do", "method=goProcess&piid=" + piid + user, "UTF-8").body);
		assertEquals("1", go.getString("goprocess_code"));
		// The answer's info is itself a JSON string holding the tid of the task to open.
		String entrance = "process.do?method=forwardDoTaskWithFrameEntrance&tid=" + new JSONObject(go.getString("goprocess_info")).getString("tid") + user;
		ProcessDemo.enter(web, uuid, entrance);
		ProcessDemo.submit(web, web.body, "btn_goNext", null);
		// Reusing claim after the task was submitted shows that the check refuses a task already
		// handled.
		assertEquals("任务已经被处理，不能签领。", new JSONObject(web.call("processDetail.do", "method=checkClaimTaskInActiveTaskGrid" + claim, "UTF-8").body).getString("alerttext"));
	}

	@Test
	public void tabsShowTheProcessAnewByTheirRefresh() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		// a review, its application submitted, calls a leave
		String piid = ProcessDemo.start(web, uuid, "REVIEW", "sqr=zhangsan&ts=3").getString("piid");
		ProcessDemo.open(web, uuid, piid);
		ProcessDemo.submit(web, web.body, "btn_goNext", null);
		web.call("processDetail.do?method=enterViewProcess&piid=" + piid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		// The detail page's own address is kept so each tab can be reached again after a refresh
		// has replaced the body.
		String detail = web.page;
		// each tab's 刷新 opens it by its own address, whose data its action answers (getChildProcess, getAllTasksByPI, getBusinessFormPI)
		web.call(web.link("子流程"), null, "UTF-8");
		web.call(web.link("刷新"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>运行</td>") && web.body.contains(">请假</a>"));
		// The called leave's link is kept for later, since the next calls replace the page that
		// holds it.
		String leave = web.link("请假");
		web.call(detail, null, "UTF-8");
		web.call(web.link("办理过程"), null, "UTF-8");
		web.call(web.link("刷新"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>申请复核</td>") && web.body.contains("<td>准备请假</td>"));
		web.call(detail, null, "UTF-8");
		web.call(web.link("业务概要"), null, "UTF-8");
		web.call(web.link("刷新"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>REVIEW</td><td>复核</td>") && web.body.contains("<button id=\"goProcess\">办理本业务</button>"));
		// the leave's tasks, refreshed once its application is worked, show its registration too
		web.call(leave, null, "UTF-8");
		web.call(web.link("办理过程"), null, "UTF-8");
		// The refresh address is kept before the leave's application is worked, so the same
		// refresh can be called afterwards to show the new rows.
		String tasks = web.link("刷新");
		assertTrue(web.body, !web.body.contains("<td>登记</td>"));
		// The leave's piid is cut out of its detail link using the digits the regular expression
		// captures.
		ProcessDemo.open(web, uuid, leave.replaceAll(".*piid=(\\d+).*", "$1"));
		ProcessDemo.submit(web, web.body, "btn_goNext", null);
		web.call(tasks, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>登记</td>"));
	}
}
