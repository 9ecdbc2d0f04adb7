package com.solvovex.framework.smartPrinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.WebClient;

import org.junit.Test;

public class PrintConfigControllerTest
{
	@Test
	public void aMachinesPrintersAreSetFromThePrintView() throws Exception
	{
		WebClient web = new WebClient();
		String uuid = web.logon();
		String piid = ProcessDemo.startToApproval(web, uuid, 2, null);
		web.call("processDetail.do?__usersession_uuid=" + uuid + "&piid=" + piid + "&method=enterViewProcess", null, "UTF-8");
		web.call(web.link("打印表单"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("value=\"fwdCommonResPrintConfig\"") && web.body.contains("value=\"getPrinterNameByMbmc\""));
		String form = "printConfig.do?__usersession_uuid=" + uuid + "&jqid=PC9&method=";
		// the page to change them starts from the print types, a row each, and saves them as a grid, said on the page
		web.call(form + "fwdCommonResPrintConfig&mbmc=", null, "UTF-8");
		assertTrue(web.body, web.body.contains("<h3>打印配置</h3>") && web.body.contains("<tr><td>A4</td><td><input data-dylx=\"A4\" value=\"\"/></td></tr>")
				&& web.body.contains("say(\"已保存机器\""));
		// the save also sets the printers as cookies, which this client would take for its session's; with no machine it is refused
		WebClient saver = new WebClient();
		String save = "printConfig.do?method=savePrintConfig&__usersession_uuid=" + saver.logon();
		String grid = "&gridPrintConfig=" + WebClient.enc("[{\"dylx\":\"A4\",\"dyjxh\":\"HP\"},{\"dylx\":\"PJ\",\"dyjxh\":\"\"}]");
		assertTrue(saver.call(save, "jqid=" + grid, "UTF-8").body, saver.body.contains("<div id=\"message\">保存打印配置出错!"));
		saver.call(save, "jqid=PC9" + grid, "UTF-8");
		web.call(form + "fwdPrintConfigRes&mbmc=", null, "UTF-8");
		assertTrue(web.body, web.body.contains("<tr><td>A4</td><td>HP</td></tr>") && web.body.contains("<tr><td>PJ</td><td></td></tr>"));
		web.call(form + "fwdCommonResPrintConfig&mbmc=", null, "UTF-8");
		assertTrue(web.body, web.body.contains("<input data-dylx=\"A4\" value=\"HP\"/>") && web.body.contains("<input data-dylx=\"PJ\" value=\"\"/>"));
		// the work sheet's template prints on A4, the machine's HP; a template of no print type has none
		assertEquals("HP", web.call(form + "getPrinterNameByMbmc&mbmc=leaveNote", null, "UTF-8").body.trim());
		web.call(form + "getPrinterNameByMbmc&mbmc=noSuchNote", null, "UTF-8");
		assertTrue(web.body, web.body.contains("名称为noSuchNote的打印模板未配置打印类型"));
	}
}
