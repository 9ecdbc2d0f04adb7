package com.solvovex.apps.process.component.taskdealer.rwts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.apps.process.bean.TIBean;
import com.solvovex.framework.WebClient;

import org.json.JSONObject;
import org.junit.Test;

public class RwtsControllerTest
{
	@Test
	public void taskIsPushedToAnotherCandidate() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		JSONObject info = ProcessDemo.start(web, uuid, 1);
		String tid = info.getString("tid");
		ProcessDemo.open(web, uuid, info.getString("piid"));
		String panel = web.body;
		// the panel's 转办 lists the task's other candidates; its query (queryRwtsr) finds them by name
		web.call(web.link("转办"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("value=\"zhangsan\"/>张三") && !web.body.contains("value=\"admin\""));
		String query = "rwts.do?" + ProcessDemo.form(web.body, "query") + "&ryid=";
		web.call(query + WebClient.enc("李"), null, "UTF-8");
		assertTrue(web.body, !web.body.contains("type=\"radio\""));
		web.call(query + WebClient.enc("张"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("value=\"zhangsan\"/>张三"));
		// the page's form is sent with the candidate picked; the flow token then says who has the task
		String push = "ryid=zhangsan&" + ProcessDemo.form(web.body, "rwts");
		web.call("rwts.do", push, "UTF-8");
		assertEquals("zhangsan", new TIBean(tid).getAssignee());
		assertEquals("此任务已调整为由张三负责办理。", new JSONObject(web.call("flowToken.do", push.replace("method=rwts", "method=getFlowToken"), "UTF-8").body).getString("msgText"));
		// the panel, still open, no longer submits the task
		assertEquals("任务(" + tid + ")已被zhangsan签领。", ProcessDemo.submit(web, panel, "btn_goNext", null).getString("showmsg"));
	}
}
