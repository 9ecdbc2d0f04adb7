package com.solvovex.apps.process.component.taskdealer.rwts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.apps.process.bean.TIBean;
import com.solvovex.framework.WebClient;

import org.junit.Test;

public class RwtsControllerTest
{
	@Test
	public void taskIsPushedToAnotherCandidate() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		String tid = ProcessDemo.start(web, uuid, 1).getString("tid");
		web.call("rwts.do?method=enterRESSelectRwtsr&tid=" + tid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("value=\"zhangsan\"/>张三") && !web.body.contains("value=\"admin\""));
		web.call("rwts.do?method=rwts&ryid=zhangsan&tid=" + tid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertEquals("zhangsan", new TIBean(tid).getAssignee());
	}
}
