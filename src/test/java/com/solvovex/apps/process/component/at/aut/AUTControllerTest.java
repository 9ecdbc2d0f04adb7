package com.solvovex.apps.process.component.at.aut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.WebClient;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.PRBean;
import com.solvovex.framework.util.Sql;
import com.solvovex.framework.workFlow.ATO;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;

public class AUTControllerTest
{
	/** Opens the work list's task of a process (its latest): its panel's form (as its submit button sends it) and its business page's address. */
	public static String[] openTask(WebClient web, String uuid, String piid, String label) throws Exception
	{
		web.call("worklist.do?method=fwDispAllWorklistRes&__usersession_uuid=" + uuid, null, "UTF-8");
		Matcher link = Pattern.compile("<a href=\"(process.do\\?method=enterWorkflowPanel&tid=" + ProcessDemo.tasks(piid).getString(0, "tid") + "&[^\"]*)\">"
				+ label + "</a>").matcher(web.body);
		assertTrue(web.body, link.find());
		web.call(link.group(1), null, "UTF-8");
		Matcher business = Pattern.compile("<iframe id=\"business\" src=\"([^\"]*)\"").matcher(web.body);
		assertTrue(web.body, business.find());
		return new String[] { ProcessDemo.form(web.body, "task"), business.group(1) };
	}

	/** What a page's script sends: the page's parameters to its own action, with the method given. */
	public static String call(WebClient web, String page, String method) throws Exception
	{
		return web.call(page.substring(0, page.indexOf('?')), page.substring(page.indexOf('?') + 1).replaceFirst("method=\\w+", "method=" + method),
				"UTF-8").body.trim();
	}

	@Test
	public void failedAutomaticTaskIsRedoneAndHandedOnByHand() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		String piid = ProcessDemo.start(web, uuid, 0).getString("piid");
		String[] apply = openTask(web, uuid, piid, "请假申请");
		web.call("process.do", apply[0] + "&FlowPath=btn_goNext", "UTF-8");
		web.call("process.do", apply[0].replace("method=completeTask", "method=doAUTAboutPI"), "UTF-8");

		// the registration refused the leave: its task waits in the work list, and its page shows why
		String[] task = openTask(web, uuid, piid, "请假登记AUT");
		web.call(task[1], null, "UTF-8");
		assertTrue(web.body, web.body.contains("<div id=\"proceduredone\">2</div>") && web.body.contains("请假天数为0，不能登记")
				&& web.body.contains("<button onclick=\"show(call(location.pathname, 'redoAUT', location.search))\">重做</button> <button onclick=\"goOn(call(location.pathname, 'canDoNext', location.search))\">继续办理</button>")
				&& web.body.contains("refresh(call(location.pathname, \"refreshStatus\", location.search))"));
		assertEquals("2", new JSONObject(call(web, task[1], "refreshStatus")).getString("proceduredone"));
		JSONObject redone = new JSONObject(call(web, task[1], "redoAUT"));
		assertEquals("2", redone.getString("proceduredone"));
		assertEquals("请假天数为0，不能登记", redone.getString("reporttext"));
		// it is handed on by hand only ten minutes after it last ran
		assertEquals("false", call(web, task[1], "canDoNext"));
		Sql sql = new Sql();
		sql.setSql("update bpzone.ti_addition set atoexetime = dateadd('MINUTE', -11, atoexetime) where piid = ?");
		sql.setString(1, piid);
		sql.executeUpdate();
		assertEquals("true", call(web, task[1], "canDoNext"));
		web.call("process.do", task[0] + "&FlowPath=btn_goNext", "UTF-8");
		assertEquals("1", web.body.trim());
		assertEquals("DEMO_SP", ProcessDemo.tasks(piid).getString(0, "tkey"));
		// the page, still open, is told so
		web.call(task[1].replace("method=fwAUTUTC", "method=refreshStatus"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<div id=\"message\">该任务已经被处理，无法进行业务流转，请关闭当前页面。</div>"));
	}

	@Test
	public void automaticTaskFailingWithoutAMessageShowsAsFailed() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		String piid = ProcessDemo.start(web, uuid, 1).getString("piid");
		web.call("process.do", openTask(web, uuid, piid, "请假申请")[0] + "&FlowPath=btn_goNext", "UTF-8");
		// its work refuses with no message: the task is marked failed, not left running
		new ATO()
		{
			protected PRBean autoExcuteMethod(String tid, CurrentUser user) throws BusinessException
			{
				throw new BusinessException();
			}
		}.doATMethod(ProcessDemo.tasks(piid).getString(0, "tid"), null);
		JSONObject status = new JSONObject(call(web, openTask(web, uuid, piid, "请假登记AUT")[1], "refreshStatus"));
		assertEquals("2", status.getString("proceduredone"));
		assertEquals(BusinessException.class.getName(), status.getString("reporttext"));
	}
}
