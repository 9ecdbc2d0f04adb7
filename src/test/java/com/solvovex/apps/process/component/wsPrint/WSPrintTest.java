/*
 * Starts a ten-day leave through to its approval, then checks the process detail's two work-sheet
 * tabs and the template-printed work sheet for the applicant and the day count. The tabs are
 * fetched as HTML over the logged-on WebClient session, while the printed sheet comes straight
 * from ProcessUtil using the template named leaveNote.
 */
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
		String piid = ProcessDemo.startToApproval(web, uuid, 10, null);
		// Shared prefix for the detail's actions; each call appends only the method name, so the
		// instance and the session stay the same for both tabs.
		String detail = "processDetail.do?piid=" + piid + "&__usersession_uuid=" + uuid + "&method=";
		// the detail's work-sheet tabs, as HTML: what the work sheet's WSO shows, and its tables' rows (numbers as plain decimals)
		String info = web.call(detail + "forwardTabWorkSheetPrintContent", null, "UTF-8").body;
		assertTrue(info, info.contains("<tr><th>sqr</th><td>admin</td></tr><tr><th>ts</th><td>10</td></tr>"));
		String data = web.call(detail + "forwardTabWorkSheetPublicedContent", null, "UTF-8").body;
		assertTrue(data, data.contains("<caption>bpzone.demo_leave</caption>") && data.contains("<td>" + piid + "</td><td>admin</td><td>10</td>"));

		String printed = ProcessUtil.getWSHtmlByTemplet(piid, "leaveNote");
		assertTrue(printed, printed.contains(">请假单<") && printed.contains(">admin<") && printed.contains(">10<"));
	}
}
