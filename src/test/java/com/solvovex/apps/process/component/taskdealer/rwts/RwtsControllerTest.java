package com.solvovex.apps.process.component.taskdealer.rwts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.apps.process.bean.TIBean;
import com.solvovex.framework.WebClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
		// the page's form is sent with the candidate picked
		Matcher hidden = Pattern.compile("type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(web.body);
		StringBuilder form = new StringBuilder("ryid=zhangsan");
		while (hidden.find())
		{
			form.append('&').append(hidden.group(1)).append('=').append(WebClient.enc(hidden.group(2)));
		}
		web.call("rwts.do", form.toString(), "UTF-8");
		assertEquals("zhangsan", new TIBean(tid).getAssignee());
	}
}
