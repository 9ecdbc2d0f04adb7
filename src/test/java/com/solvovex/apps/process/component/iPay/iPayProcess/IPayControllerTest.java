package com.solvovex.apps.process.component.iPay.iPayProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.WebClient;
import com.solvovex.framework.util.Sql;
import com.solvovex.lesb.serviceclient.IBankService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;

/**
 * A payment from the work list (the example PAY, which calls the net-bank payment IPAY): the user picks a bank, opens its net
 * bank, comes back to the waiting page and says how it went, which the payment platform's stand-in confirms; it has a payment
 * only where the test itself pays (IBankService.pay). A failed payment is ordered again; a paid one lets PAY go on to its end.
 */
public class IPayControllerTest
{
	private final WebClient web = new WebClient();

	private String uuid;

	/** mainFrame's link to the work list. */
	private String worklist;

	/** The first match of the pattern in the page shown last. */
	private String find(String regex)
	{
		Matcher m = Pattern.compile(regex).matcher(web.body);
		assertTrue(regex + " in " + web.body, m.find());
		return m.group(1);
	}

	/** Opens the work list's task of the label; returns its panel's form as the panel's script sends it. */
	private String openTask(String label) throws Exception
	{
		web.call(worklist, null, "UTF-8");
		web.call(find("<a href=\"([^\"]*)\">" + label + "</a>"), null, "UTF-8");
		String form = "FlowPath=btn_goNext";
		for (Matcher input = Pattern.compile("<input type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\"/>").matcher(web.body); input.find();)
		{
			form += "&" + input.group(1) + "=" + input.group(2);
		}
		return form;
	}

	/** Submits a task as the panel's script does: completes it, then runs the automatic tasks. */
	private void submit(String form) throws Exception
	{
		web.call("process.do", form, "UTF-8");
		assertEquals(web.body, "1", web.body.trim());
		web.call("process.do", form.replace("method=completeTask", "method=doAUTAboutPI"), "UTF-8");
	}

	/** The payment task's page, in its panel, up to the waiting page with the net bank of yhid opened; returns the address of the instance's iPay actions. */
	private String payWith(String yhid, String netBank) throws Exception
	{
		openTask("网银支付");
		// the panel's 提交 is checked by the page first
		assertTrue(web.body, web.body.contains("<button name=\"FlowPath\" value=\"btn_goNext\" type=\"submit\" data-check=\"checkPayState\">提交</button>"));
		web.call(find("<iframe id=\"business\" src=\"([^\"]*)\""), null, "UTF-8");
		assertTrue(web.body, web.body.contains("金额123.45元") && web.body.contains("<input type=\"radio\" name=\"yhid\" value=\"" + yhid + "\"/>"));
		String pay = find("var pay = \"([^\"]*)\"");
		String bank = "method=saveSelectedYh&piid=" + find("name=\"piid\" value=\"(\\w+)\"") + "&__usersession_uuid=" + uuid;
		web.call(pay + "checkYhidExists", null, "UTF-8");
		assertEquals("{\"yhidExists\":false}", web.body.trim());
		// 确定 with no bank picked is asked again; with one, the waiting page opens its net bank
		web.call("iPay.do", bank, "UTF-8");
		web.call(pay + "checkYhidExists", null, "UTF-8");
		assertEquals("{\"yhidExists\":false}", web.body.trim());
		web.call("iPay.do", bank + "&yhid=" + yhid, "UTF-8");
		web.call(pay + "checkYhidExists", null, "UTF-8");
		assertEquals("{\"yhidExists\":true}", web.body.trim());
		web.call(pay + "fwWaitNetBankPayUTC", null, "UTF-8");
		web.call(find("<a id=\"netbank\" href=\"([^\"]*)\""), null, "UTF-8");
		assertTrue(web.body, web.body.contains(netBank));
		web.call(pay + "checkNetBankOpened", null, "UTF-8");
		assertEquals("{\"netBankOpened\":\"1\"}", web.body.trim());
		return pay;
	}

	@Test
	public void applicantPaysFromTheWorkListAndTheProcessGoesOnOnlyWhenPaid() throws Exception
	{
		uuid = web.logon();
		ProcessDemo.publish();
		worklist = find("<a href=\"([^\"]*)\">待办任务</a>");
		// the main page's start form: PAY, ORG1, sqr=admin&jfje=12345 (in fen)
		assertTrue(web.body, web.body.contains("<form id=\"start\" action=\"process.do\">"));
		web.call("process.do?method=doNewProcess&pdid=PAY&bljgid=ORG1&__usersession_uuid=" + uuid + "&sqr=admin&jfje=12345", null, "UTF-8");
		String piid = new JSONObject(new JSONObject(web.body).getString("newprocess_info")).getString("piid");
		submit(openTask("缴费申请"));

		// the first order, at ICBC (its bank page): 支付成功 of an order the platform has no payment for fails to confirm
		String pay = payWith("03", "<title>/bcp/bankinterface/icbc_b2c_pay.jsp</title>");
		web.call(pay + "pressSucceedBtn", null, "UTF-8");
		assertEquals("{\"payState\":\"1\"}", web.body.trim());
		web.call(pay + "fwdConfirmOrderFailed", null, "UTF-8");
		assertTrue(web.body, web.body.contains("确认订单失败") && web.body.contains("method=fwWaitNetBankPayUTC"));
		web.call(pay + "checkPayStateOnlyFromLocalDB", null, "UTF-8");
		assertEquals("{\"payState\":\"1\"}", web.body.trim());
		web.call(pay + "pressFailBtn", null, "UTF-8");
		assertEquals("{\"payState\":\"3\"}", web.body.trim());
		web.call(pay + "fwPayFailReportUTC", null, "UTF-8");
		assertTrue(web.body, web.body.contains("支付失败"));
		submit(openTask("网银支付"));

		// failed, it is ordered again; the second order, by UnionPay, is paid
		pay = payWith("07", "网银支付平台未连接银行");
		web.call(pay + "fwWaitNetBankPayUTC", null, "UTF-8");
		IBankService.pay(find("订单(O\\w+)"));
		// its 支付说明, served in its charset
		web.call(web.link("支付说明"), null, "UTF-8");
		assertTrue(web.body, web.body.contains("按【支付成功】或【支付失败】，由网银支付平台确认支付结果。"));
		web.call(pay + "pressSucceedBtn", null, "UTF-8");
		assertEquals("{\"payState\":\"2\"}", web.body.trim());
		web.call(pay + "fwPaySucceedReportUTC", null, "UTF-8");
		assertTrue(web.body, web.body.contains("支付成功") && web.body.contains("金额123.45元"));
		submit(openTask("网银支付"));

		// the payment's analysis lets the process go on to its end, paid
		Sql sql = new Sql();
		sql.setSql("select t.text_ from activiti.act_hi_varinst t, activiti.act_hi_procinst p where t.proc_inst_id_ = p.proc_inst_id_ "
				+ "and p.proc_inst_id_ = ? and p.end_time_ is not null and t.name_ = 'paystate'");
		sql.setString(1, piid);
		assertEquals("2", sql.executeQuery().getString(0, "text_"));
	}
}
