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

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.Test;

public class UpdateLogControllerTest
{
	private static byte[] releaseNotes() throws Exception
	{
		String[][] rows = { { "序号", "需求描述", "功能位置", "升级说明", "需求传真号:SEF" }, { "一", "", "计划任务", "子系统：PWE", "" },
				{ "1", "任务可暂停", "计划任务监控", "增加暂停时段设置", "CZ-001" } };
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		WritableWorkbook book = Workbook.createWorkbook(out);
		WritableSheet sheet = book.createSheet("升级说明", 0);
		for (int r = 0; r < rows.length; r++)
		{
			for (int c = 0; c < rows[r].length; c++)
			{
				sheet.addCell(new Label(c, r, rows[r][c]));
			}
		}
		book.write();
		book.close();
		return out.toByteArray();
	}

	private static String upload(String uuid, String fileName, byte[] content) throws Exception
	{
		HttpURLConnection c = (HttpURLConnection) new URL(WebAppServer.url() + "updateLog.do?method=importUpdateLog&__usersession_uuid=" + uuid)
				.openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
		try (OutputStream out = c.getOutputStream())
		{
			out.write(("--XyZ\r\nContent-Disposition: form-data; name=\"importLogFile\"; filename=\"" + fileName
					+ "\"\r\nContent-Type: application/vnd.ms-excel\r\n\r\n").getBytes("UTF-8"));
			out.write(content);
			out.write("\r\n--XyZ--\r\n".getBytes("UTF-8"));
		}
		return new String(org.apache.commons.io.IOUtils.toByteArray(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()), "UTF-8");
	}

	@Test
	public void uploadedReleaseNotesReachTheirSubscribers() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		web.call("updateLog.do?method=customLog&__usersession_uuid=" + uuid,
				"logCanSubscribed=" + WebClient.enc("[{\"appid\":\"PWE\",\"parent\":\"SEF\"}]"), "UTF-8");
		assertTrue(upload(uuid, "sef1.0.1.xls", releaseNotes()).contains("上传成功！"));
		// the subscription page lists its sub-application as subscribed
		web.call("updateLog.do?method=queryCustomUpdateLog&__usersession_uuid=" + uuid, null, "UTF-8");
		int subscribed = web.body.indexOf("<td>PWE</td>");
		assertTrue(web.body, subscribed > 0 && subscribed < web.body.indexOf("<h3>可订阅</h3>"));
		assertEquals("true", web.call("updateLog.do?method=isShowUpdataLog&__usersession_uuid=" + uuid, null, "UTF-8").body.trim());
		web.call("jsp/updateLog/showUpdateLog.jsp?__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<td>sef1.0.1</td>") && web.body.contains("<td>1条升级说明</td>"));
		Sql sql = new Sql();
		sql.setSql("select logid from sep.updatelog_natl where version = 'sef1.0.1'");
		String logid = sql.executeQuery().getString(0, "logid");
		web.call("updateLog.do?method=showDetailUpdateLog&subappid=PWE&logid=" + logid + "&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("增加暂停时段设置"));
		assertEquals("false", web.call("updateLog.do?method=isShowUpdataLog&__usersession_uuid=" + uuid, null, "UTF-8").body.trim());
	}

	@Test
	public void aBrokenUploadLeavesNoVersionBehind() throws Exception
	{
		String uuid = new WebClient().logon();
		upload(uuid, "sef1.0.2.xls", "not a workbook".getBytes("UTF-8"));
		Sql sql = new Sql();
		sql.setSql("select 1 from sep.updatelog_natl where version = 'sef1.0.2'");
		DataStore ds = sql.executeQuery();
		assertEquals(0, ds.rowCount());
	}
}
