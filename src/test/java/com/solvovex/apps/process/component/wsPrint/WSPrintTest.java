package com.solvovex.apps.process.component.wsPrint;

import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.apps.process.util.ProcessUtil;
import com.solvovex.framework.WebClient;

import org.junit.Test;

public class WSPrintTest
{
	@Test
	public void workSheetIsShownAndPrintedFromItsTemplate() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		String piid = ProcessDemo.startToApproval(web, uuid, null);
		String detail = "processDetail.do?piid=" + piid + "&__usersession_uuid=" + uuid + "&method=";
		// what the work sheet's WSO shows, and its tables' rows
		web.call(detail + "getProcessWorkSheet", null, "UTF-8");
		String info = ProcessDemo.pageData(web, uuid).getString("whtml");
		assertTrue(info, info.contains("<th>sqr</th><td>admin</td>"));
		web.call(detail + "getPublishedWorkSheet", null, "UTF-8");
		String data = ProcessDemo.pageData(web, uuid).getString("phtml");
		assertTrue(data, data.contains("<caption>bpzone.demo_leave</caption>") && data.contains("<td>" + piid + "</td>"));

		String printed = ProcessUtil.getWSHtmlByTemplet(piid, "leaveNote");
		assertTrue(printed, printed.contains(">请假单<") && printed.contains(">admin<") && printed.contains(">2<"));
	}
}
