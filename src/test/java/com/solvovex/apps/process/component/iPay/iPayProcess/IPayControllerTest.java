package com.solvovex.apps.process.component.iPay.iPayProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.WebClient;
import com.solvovex.framework.util.Sql;

import org.junit.Test;

public class IPayControllerTest
{
	@Test
	public void orderPaidThroughTheNetBankStaysUnpaid() throws Exception
	{
		ProcessDemo.publish();
		// the order the payment platform made for a process instance
		Sql sql = new Sql();
		sql.setSql("insert into bpzone.ws_ipay_order (orderid, jym, dsforderid, appid, piid, jfje, jfjzrq, description, paystate) "
				+ "values (?, ?, ?, 'SEF', ?, 12345, '29991231', ?, '0')");
		sql.setString(1, "O100");
		sql.setString(2, "J100");
		sql.setString(3, "D100");
		sql.setString(4, "PAY1");
		sql.setString(5, "社保费");
		sql.executeUpdate();
		WebClient web = new WebClient();
		String pay = "iPay.do?piid=PAY1&__usersession_uuid=" + web.logon() + "&method=";

		web.call(pay + "checkYhidExists", null, "UTF-8");
		assertEquals("{\"yhidExists\":false}", web.body.trim());
		web.call(pay + "fwSelectBankUTC", null, "UTF-8");
		assertTrue(web.body, web.body.contains("金额123.45元") && web.body.contains("value=\"07\""));
		web.call(pay + "saveSelectedYh&yhid=07", null, "UTF-8");
		web.call(pay + "openNetBank", null, "UTF-8");
		assertTrue(web.body, web.body.contains("订单O100"));
		web.call(pay + "checkNetBankOpened", null, "UTF-8");
		assertTrue(web.body, web.body.contains("\"netBankOpened\":\"1\""));

		// the platform has no payment for the order: the user's word is not taken for it
		web.call(pay + "pressSucceedBtn", null, "UTF-8");
		assertTrue(web.body, web.body.contains("\"payState\":\"1\""));
		web.call(pay + "pressFailBtn", null, "UTF-8");
		assertTrue(web.body, web.body.contains("\"payState\":\"3\""));
		web.call(pay + "fwPayFailReportUTC", null, "UTF-8");
		assertTrue(web.body, web.body.contains("支付失败") && web.body.contains("订单O100"));
	}
}
