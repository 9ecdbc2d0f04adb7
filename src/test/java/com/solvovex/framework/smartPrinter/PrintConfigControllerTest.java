package com.solvovex.framework.smartPrinter;

import static org.junit.Assert.assertTrue;

import com.solvovex.framework.WebClient;

import org.junit.Test;

public class PrintConfigControllerTest
{
	@Test
	public void aMachinesPrintersAreSavedAndShown() throws Exception
	{
		// the save also sets the printers as cookies, which this client would take for its session's
		WebClient saver = new WebClient();
		saver.call("printConfig.do?method=savePrintConfig&__usersession_uuid=" + saver.logon(),
				"jqid=PC9&gridPrintConfig=" + WebClient.enc("[{\"dylx\":\"A4\",\"dyjxh\":\"HP\"},{\"dylx\":\"PJ\",\"dyjxh\":\"\"}]"), "UTF-8");
		WebClient web = new WebClient();
		String uuid = web.logon();
		web.call("printConfig.do?method=fwdPrintConfigRes&jqid=PC9&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<tr><td>A4</td><td>HP</td></tr>") && web.body.contains("<tr><td>PJ</td><td></td></tr>"));
		// the page to change them starts from them
		web.call("printConfig.do?method=fwdCommonResPrintConfig&jqid=PC9&__usersession_uuid=" + uuid, null, "UTF-8");
		assertTrue(web.body, web.body.contains("<h3>打印配置</h3>") && web.body.contains("&quot;dyjxh&quot;:&quot;HP&quot;")
				&& web.body.contains("{&quot;dylx&quot;:&quot;PJ&quot;}"));
	}
}
