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
		// the detail's work-sheet tabs: what the work sheet's WSO shows, and its tables' rows
		String info = web.call(detail + "forwardTabWorkSheetPrintContent", null, "UTF-8").body;
		assertTrue(info, info.contains("&lt;th&gt;sqr&lt;/th&gt;&lt;td&gt;admin&lt;/td&gt;"));
		String data = web.call(detail + "forwardTabWorkSheetPublicedContent", null, "UTF-8").body;
		assertTrue(data, data.contains("&lt;caption&gt;bpzone.demo_leave&lt;/caption&gt;") && data.contains("&lt;td&gt;" + piid + "&lt;/td&gt;"));

		String printed = ProcessUtil.getWSHtmlByTemplet(piid, "leaveNote");
		assertTrue(printed, printed.contains(">请假单<") && printed.contains(">admin<") && printed.contains(">2<"));
	}
}
