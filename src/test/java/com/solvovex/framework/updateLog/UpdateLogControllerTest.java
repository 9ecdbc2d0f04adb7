/*
 * Exercises release notes end to end over HTTP. A spreadsheet workbook is built in memory and
 * uploaded through the multipart form found on the notes page; subscriptions, unread markers and
 * the read-notes search are then driven through the pages' links and forms. The first upload for a
 * sub-application makes it subscribable, and a later version's notes for a subscribed one show as
 * unread until viewed or marked read. Each test uses its own version numbers and sub-application
 * names, so their rows do not collide in the shared database.
 */
package com.solvovex.framework.updateLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.framework.WebAppServer;
import com.solvovex.framework.WebClient;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.Test;

public class UpdateLogControllerTest
{
	/** A version's release notes as an Excel sheet: for each sub-application (id, name) one note. */
	private static byte[] releaseNotes(String... subNotes) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		WritableWorkbook book = Workbook.createWorkbook(out);
		WritableSheet sheet = book.createSheet("升级说明", 0);
		// Row 0 is this fixed header; every note row below is written under it.
		String[] head = { "序号", "需求描述", "功能位置", "升级说明", "需求传真号:SEF" };
		for (int c = 0; c < head.length; c++)
		{
			sheet.addCell(new Label(c, 0, head[c]));
		}
		// Arguments come in triples of id, name and note, so their count must be a multiple of
		// three, or subNotes[i + 2] runs past the end. Each triple writes a heading row naming the
		// sub-application, then a numbered note row.
		for (int i = 0; i < subNotes.length; i += 3)
		{
			String[][] rows = { { "一", "", subNotes[i + 1], "子系统：" + subNotes[i], "" }, { "1", "需求" + i, subNotes[i + 1], subNotes[i + 2], "CZ-00" + i } };
			for (int r = 0; r < rows.length; r++)
			{
				for (int c = 0; c < rows[r].length; c++)
				{
					// Rows start at 1 under the header, and triple k fills rows 1+2k and 2+2k; for
					// example, the second triple (i = 3) fills rows 3 and 4.
					sheet.addCell(new Label(c, 1 + i / 3 * 2 + r, rows[r][c]));
				}
			}
		}
		// The workbook is written and closed before its bytes are taken from the stream.
		book.write();
		book.close();
		return out.toByteArray();
	}

	/** Uploads a file through the release notes page's form; returns the answer. */
	private static String upload(String notesPage, String fileName, byte[] content) throws Exception
	{
		// The form's action is read from the page, so its query string is sent back exactly as the
		// page gave it.
		Matcher action = Pattern.compile("action=\"(updateLog\\.do\\?method=importUpdateLog[^\"]*)\"").matcher(notesPage);
		assertTrue(notesPage, action.find());
		// The relative action is appended to the server's base URL.
		HttpURLConnection c = (HttpURLConnection) new URL(WebAppServer.url() + action.group(1)).openConnection();
		c.setDoOutput(true);
		// The fixed boundary XyZ opens and closes the single part, named importLogFile and
		// carrying the file name; the version reported in the answers matches that name.
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
		try (OutputStream out = c.getOutputStream())
		{
			out.write(("--XyZ\r\nContent-Disposition: form-data; name=\"importLogFile\"; filename=\"" + fileName
					+ "\"\r\nContent-Type: application/vnd.ms-excel\r\n\r\n").getBytes("UTF-8"));
			out.write(content);
			out.write("\r\n--XyZ--\r\n".getBytes("UTF-8"));
		}
		// Responses of 400 or above are read from the error stream, so a refused upload still
		// returns its text instead of throwing.
		return new String(org.apache.commons.io.IOUtils.toByteArray(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()), "UTF-8");
	}

	/** Subscribes to (or ends) a sub-application's notes with the subscription page's form (customLog, cancelCustomLog). */
	private static void subscription(WebClient web, String uuid, String action, String list, String appname) throws Exception
	{
		// The option value is taken from the page and its &quot; entities are turned back into
		// quotes before re-encoding. The select's name must match list, so the option comes from
		// the intended list.
		Matcher option = Pattern.compile("<option value=\"([^\"]*)\">" + appname + "</option>").matcher(web.body);
		assertTrue(web.body, option.find() && web.body.contains("<select name=\"" + list + "\">"));
		web.call("jsp/updateLog/customUpdateLog.jsp?action=" + action + "&__usersession_uuid=" + uuid + "&" + list + "="
				+ WebClient.enc(option.group(1).replace("&quot;", "\"")), null, "UTF-8");
	}

	@Test
	public void uploadedReleaseNotesReachTheirSubscribers() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		String mainFrame = "mainFrame.jsp?__usersession_uuid=" + uuid;
		web.call(web.link("升级说明"), null, "UTF-8");
		String notes = web.page;
		// the first notes of a sub-application bring it in for subscription; a version comes once
		assertTrue(upload(web.body, "sef2.0.1.xls", releaseNotes("PWA", "计划任务甲", "任务可暂停")).contains("上传成功！"));
		assertTrue(upload(web.body, "sef2.0.1.xls", releaseNotes("PWA", "计划任务甲", "任务可暂停")).contains("当前版本【sef2.0.1】的升级说明已存在"));
		web.call(web.link("订阅"), null, "UTF-8");
		// a subscription with none chosen changes nothing
		web.call("jsp/updateLog/customUpdateLog.jsp?action=customLog&__usersession_uuid=" + uuid, null, "UTF-8");
		// Submitting with no list parameter returns an error naming the missing logCanSubscribed
		// store.
		assertTrue(web.body, web.body.contains("DataObject中不存在DataStore[logCanSubscribed]"));
		web.call("updateLog.do?method=queryCustomUpdateLog&__usersession_uuid=" + uuid, null, "UTF-8");
		subscription(web, uuid, "customLog", "logCanSubscribed", "计划任务甲");
		// Subscribed sub-applications are listed before the 可订阅 heading and subscribable ones
		// after it, so the position of the PWA cell shows which list it is in.
		int subscribed = web.body.indexOf("<td>PWA</td>");
		assertTrue(web.body, subscribed > 0 && subscribed < web.body.indexOf("<h3>可订阅</h3>"));
		web.call(notes, null, "UTF-8");
		assertTrue(upload(web.body, "sef2.0.2.xls", releaseNotes("PWA", "计划任务甲", "增加暂停时段设置")).contains("上传成功！"));
		// mainFrame tells of the notes unread, listed on the notes page; their detail marks them read
		web.call(mainFrame, null, "UTF-8");
		// The second version was uploaded after subscribing, so its notes count as unread and
		// mainFrame shows the unread marker.
		assertTrue(web.body, web.body.contains("<b id=\"unread\">有新的升级说明</b>"));
		web.call(web.link("升级说明"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("<tr><td>sef2.0.2</td>") && web.body.contains("<td>计划任务甲</td><td>1条升级说明</td>"));
		web.call(web.link("查看"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("增加暂停时段设置"));
		web.call(mainFrame, null, "UTF-8");
		assertTrue(web.body, !web.body.contains("有新的升级说明"));
		// read notes are found by their day
		String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
		// Both bounds are the current day, inserted into the notes page's own URL ahead of its
		// existing query string.
		web.call(notes.replace("showUpdateLog.jsp?", "showUpdateLog.jsp?action=queryUpdatedLog&startTime=" + today + "&endTime=" + today + "&"), null, "UTF-8");
		assertTrue(web.body, web.body.indexOf("<tr><td>sef2.0.2</td>") > web.body.indexOf("<h3>查找结果</h3>"));
		// A start date with an impossible month comes back as a conversion message naming the
		// value.
		web.call(notes.replace("showUpdateLog.jsp?", "showUpdateLog.jsp?action=queryUpdatedLog&startTime=2020-13-01&endTime=&"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("无法将[2020-13-01]转换为日期"));
	}

	@Test
	public void subscriptionsAndUnreadNotesAreEnded() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		web.call(web.link("升级说明"), null, "UTF-8");
		String notes = web.page;
		// One workbook with two triples makes two sub-applications subscribable at once.
		upload(web.body, "sef2.1.1.xls", releaseNotes("QA", "查询甲", "一", "QB", "查询乙", "二"));
		for (String appname : new String[] { "查询甲", "查询乙" })
		{
			// The subscription page is reloaded before each subscribe, because subscription()
			// reads the option from the current body.
			web.call("updateLog.do?method=queryCustomUpdateLog&__usersession_uuid=" + uuid, null, "UTF-8");
			subscription(web, uuid, "customLog", "logCanSubscribed", appname);
		}
		web.call(notes, null, "UTF-8");
		upload(web.body, "sef2.1.2.xls", releaseNotes("QA", "查询甲", "查询可分页", "QB", "查询乙", "查询可导出"));
		web.call(notes, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>查询甲</td><td>1条升级说明</td>") && web.body.contains("<td>查询乙</td><td>1条升级说明</td>"));
		// one note's sub-application no longer subscribed, then the others read
		web.call(web.link("取消订阅"), null, "UTF-8");
		// The first cancel link ends one of the two subscriptions. Splitting on the unread cell
		// gives two parts exactly when one such cell remains.
		assertTrue(web.body, web.body.split("<td>1条升级说明</td>").length == 2);
		web.call(web.link("全部已读"), null, "UTF-8");
		assertTrue(web.body, !web.body.contains("<td>1条升级说明</td>"));
		// the subscription page ends the other one, and the notes page all that are left
		web.call(web.link("订阅"), null, "UTF-8");
		// Which subscription was ended depends on link order, so the one still subscribed is found
		// from its position relative to the heading.
		String subscribedOne = web.body.indexOf("<td>QA</td>") < web.body.indexOf("<h3>可订阅</h3>") ? "查询甲" : "查询乙";
		subscription(web, uuid, "cancelCustomLog", "logSubscribed", subscribedOne);
		assertTrue(web.body, web.body.indexOf("<td>QA</td>") > web.body.indexOf("<h3>可订阅</h3>") && web.body.indexOf("<td>QB</td>") > web.body.indexOf("<h3>可订阅</h3>"));
		// QA is subscribed again so that the cancel-all link on the notes page has a subscription
		// to end.
		subscription(web, uuid, "customLog", "logCanSubscribed", "查询甲");
		web.call(web.link("升级说明"), null, "UTF-8");
		web.call(web.link("取消全部订阅"), null, "UTF-8");
		web.call(web.link("订阅"), null, "UTF-8");
		assertTrue(web.body, web.body.indexOf("<td>QA</td>") > web.body.indexOf("<h3>可订阅</h3>"));
	}

	@Test
	public void aNoteReadLeavesTheOthersUnread() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		web.call(web.link("升级说明"), null, "UTF-8");
		String notes = web.page;
		upload(web.body, "sef2.2.1.xls", releaseNotes("RA", "报表甲", "一"));
		web.call("updateLog.do?method=queryCustomUpdateLog&__usersession_uuid=" + uuid, null, "UTF-8");
		subscription(web, uuid, "customLog", "logCanSubscribed", "报表甲");
		web.call(notes, null, "UTF-8");
		upload(web.body, "sef2.2.2.xls", releaseNotes("RA", "报表甲", "报表可打印"));
		upload(web.body, "sef2.2.3.xls", releaseNotes("RA", "报表甲", "报表可导出"));
		web.call(notes, null, "UTF-8");
		web.call(web.link("查看"), null, "UTF-8");
		web.call(notes, null, "UTF-8");
		// Only the first view link is followed, so exactly one of the two versions must still be
		// listed; the != checks that exactly one is present.
		assertTrue(web.body, web.body.contains("<tr><td>sef2.2.2</td>") != web.body.contains("<tr><td>sef2.2.3</td>"));
		web.call(web.link("全部已读"), null, "UTF-8");
	}

	@Test
	public void aBrokenUploadLeavesNoVersionBehind() throws Exception
	{
		WebClient web = new WebClient();
		web.logon();
		web.call(web.link("升级说明"), null, "UTF-8");
		// A body that is not a workbook is uploaded under a new version name; its answer is
		// ignored, and only the absence of a row for that version is checked.
		upload(web.body, "sef1.0.2.xls", "not a workbook".getBytes("UTF-8"));
		Sql sql = new Sql();
		sql.setSql("select 1 from sep.updatelog_natl where version = 'sef1.0.2'");
		DataStore ds = sql.executeQuery();
		assertEquals(0, ds.rowCount());
	}
}
