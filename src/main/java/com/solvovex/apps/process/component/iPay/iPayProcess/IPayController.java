/*
 * Serves the online payment pages and the asynchronous calls of the payment step. Each handler
 * passes the request DataObject and current user to one of the payment UTO classes through
 * doMethod under the default biz. It then either writes a small JSON object to the response and
 * returns null, or copies result fields into request attributes and forwards to a JSP. openNetBank
 * is the handoff to a bank: from the selected bank code and interface type, it picks a redirect, a
 * bank-specific JSP, or raw HTML written directly.
 */
package com.solvovex.apps.process.component.iPay.iPayProcess;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.DateUtil;
import com.solvovex.framework.workFlow.BizDispatchControler;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.springframework.web.servlet.ModelAndView;

public class IPayController extends BizDispatchControler {
	/**
	 * Holds the same value as GlobalNames.DEFAULT_BIZ; only openNetBank and openPayContent pass it
	 * to forward.
	 */
	String biz=GlobalNames.DEFAULT_BIZ;


	public final ModelAndView checkNetBankOpened(HttpServletRequest request,
			HttpServletResponse response, DataObject parmDataObject)
					throws Exception {
		DataObject resultDO = new IPayWaitNetBankPayUTO()
				.doMethod(GlobalNames.DEFAULT_BIZ, "checkNetBankOpened",
						parmDataObject, this.getUser(request));

		JSONObject o = new JSONObject();
		// Renames the result key netBank_Opened to the netBankOpened key that the page reads.
		o.put("netBankOpened", resultDO.getString("netBank_Opened"));

		ActionUtil.writeMessageToResponse(response, o.toString());
		return null;
	}

	/**
	 * 只从本地数据库判断支付状态
	 * @param request
	 * @param response
	 * @param parmDataObject
	 * @return
	 * @throws Exception
	 */
	public final ModelAndView checkPayStateOnlyFromLocalDB(HttpServletRequest request,
			HttpServletResponse response, DataObject parmDataObject)
					throws Exception {
		DataObject resultDO = new IPayWaitNetBankPayUTO()
				.doMethod(GlobalNames.DEFAULT_BIZ, "checkPayStateOnlyFromLocalDB",
						parmDataObject, this.getUser(request));

		JSONObject o = new JSONObject();
		// The result key paystate is renamed to payState in the JSON; pressFailBtn,
		// pressSucceedBtn and queryOrderHeavy reply in the same shape.
		o.put("payState", resultDO.getString("paystate"));
		ActionUtil.writeMessageToResponse(response, o.toString());
		return null;
	}
	
	public final ModelAndView checkYhidExists(HttpServletRequest request,
			HttpServletResponse response, DataObject parmDataObject)
					throws Exception {
		DataObject resultDO = new IPaySelectBankUTO()
				.doMethod(GlobalNames.DEFAULT_BIZ, "checkYhidExists",
						parmDataObject, this.getUser(request));

		JSONObject o = new JSONObject();
		// Sent as a JSON boolean rather than a string, unlike the other check replies.
		o.put("yhidExists", resultDO.getBoolean("yhidExists"));

		ActionUtil.writeMessageToResponse(response, o.toString());
		return null;
	}


	public final ModelAndView fwPayFailReportUTC(HttpServletRequest request,
			HttpServletResponse response, DataObject parmDataObject)
					throws Exception {
		// The fields copied below are the ones the fail report JSP reads; fwPaySucceedReportUTC
		// copies the same set without the deadline flag.
		DataObject resultDO =  new IPayFailReportUTO().doMethod(GlobalNames.DEFAULT_BIZ, "getFailReport", parmDataObject, this.getUser(request));
		
		String otcjzrq = resultDO.getString("jfjzrq");
		String currentDay = DateUtil.getCurrentDateToString("yyyyMMdd");
		// The deadline flag is "1" only when jfjzrq is non-blank and sorts before today's yyyyMMdd
		// string. This string comparison follows date order because both are fixed-width digit
		// strings in the same pattern. A deadline of yesterday compares negative and gives "1"; a
		// deadline of today compares 0 and gives "0", so the deadline day itself does not count as
		// past.
		request.setAttribute("jfjzrq", otcjzrq!=null&&!otcjzrq.trim().isEmpty()&&otcjzrq.compareTo(currentDay)<0?"1":"0");
		
		request.setAttribute("orderid", resultDO.getString("orderid"));
		request.setAttribute("jfje", resultDO.getString("jfje"));
		request.setAttribute("yhiconpath", resultDO.getString("yhiconpath"));
		request.setAttribute("description", resultDO.getString("description"));
		return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/component/iPay/iPayProcess/payFailReportUTC.jsp");
	}

	public final ModelAndView fwPaySucceedReportUTC(HttpServletRequest request,
			HttpServletResponse response, DataObject parmDataObject)
					throws Exception {
		DataObject resultDO =  new IPaySucceedReportUTO().doMethod(GlobalNames.DEFAULT_BIZ, "getSucceedReport", parmDataObject, this.getUser(request));
		request.setAttribute("orderid", resultDO.getString("orderid"));
		request.setAttribute("jfje", resultDO.getString("jfje"));
		request.setAttribute("yhiconpath", resultDO.getString("yhiconpath"));
		request.setAttribute("description", resultDO.getString("description"));
		return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/component/iPay/iPayProcess/paySucceedReportUTC.jsp");
	}


	public final ModelAndView fwSelectBankUTC(HttpServletRequest request,
			HttpServletResponse response, DataObject parmDataObject)
					throws Exception {

		DataObject result = new IPaySelectBankUTO().doMethod(GlobalNames.DEFAULT_BIZ, "fwSelectBankUTC", parmDataObject, this.getUser(request));
		// These attributes are set before the branch below so that whichever of the three pages is
		// chosen can read them.
		request.setAttribute("jfje", result.getString("jfje"));
		request.setAttribute("orderid", result.getString("orderid"));
		request.setAttribute("description", result.getString("description"));
		
		DataStore yhidvds=result.getDataStore("yhidvds");
		String otcjzrq = result.getString("jfjzrq");
		request.setAttribute("yhidvds", yhidvds);
		request.setAttribute("yhidmap", result.getObject("yhidmap"));
		// An empty or missing bank list takes priority over the deadline check: when no bank is
		// available, that page is shown even if the deadline has passed.
		if(yhidvds==null||yhidvds.rowCount()==0)
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/component/iPay/iPayProcess/notExistsBankToPayUTC.jsp");
		else
		{
			String currentDay = DateUtil.getCurrentDateToString("yyyyMMdd");
			// Uses the same deadline rule as fwPayFailReportUTC: a past deadline goes to the
			// overdue page, and a blank, current or future deadline goes to bank selection.
			if(otcjzrq!=null&&!otcjzrq.trim().isEmpty()&&otcjzrq.compareTo(currentDay)<0)
				return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/component/iPay/iPayProcess/overToPayUTC.jsp");
			else
				return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/component/iPay/iPayProcess/selectBankUTC.jsp");
		}
	}

	public final ModelAndView fwWaitNetBankPayUTC(HttpServletRequest request,
			HttpServletResponse response, DataObject parmDataObject)
					throws Exception {
		// Sets the same four attributes as fwPaySucceedReportUTC.
		DataObject result = new IPayWaitNetBankPayUTO().doMethod(GlobalNames.DEFAULT_BIZ, "fwWaitNetBankPayUTC", parmDataObject, this.getUser(request));

		request.setAttribute("jfje", result.getString("jfje"));
		request.setAttribute("orderid", result.getString("orderid"));
		request.setAttribute("yhiconpath", result.getString("yhiconpath"));
		request.setAttribute("description", result.getString("description"));
		return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/component/iPay/iPayProcess/waitNetBankPayUTC.jsp");
	}


	public ModelAndView fwdConfirmOrderFailed(HttpServletRequest request,
			HttpServletResponse response, DataObject parmDataObject)
					throws Exception {

		// Makes no business call and only shows a fixed failure page.
		return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/component/iPay/iPayProcess/confirmPayFailed.jsp");
	}


	/*
	 * ========================================================================================================
	 *	网银支付之银行接口
	 * ========================================================================================================
	 */
	public final ModelAndView openNetBank(HttpServletRequest request,
			HttpServletResponse response, DataObject parmDataObject)
					throws Exception {
		DataObject resultDO = new IPayWaitNetBankPayUTO()
				.doMethod(GlobalNames.DEFAULT_BIZ, "openNetBank",
						parmDataObject, this.getUser(request));

		//选中银行，更新缴费银行失败
		if (resultDO.isEmpty())
			throw new BusinessException("选中银行，更新缴费银行失败");

		// yhid selects the bank block and jklx the interface type; only the values "1" and "2" are
		// handled.
		String yhid = resultDO.getString("yhid");
		String jklx=resultDO.getString("jklx");

		// The bank blocks are separate if statements, not else-if, but since yhid matches at most
		// one, only one block acts. Redirect and direct-write branches fall through to the final
		// return null, while forward branches return at once.
		if ("01".equals(yhid))
		{
			//中国农业银行
			if("1".equals(jklx))
			{
				// sendRedirect commits the response to paymenturl; the later null return keeps any
				// view from being rendered on top of it.
				response.sendRedirect(resultDO.getString("paymenturl"));
			}
			else  if("2".equals(jklx))
			{
				response.sendRedirect(resultDO.getString("paymenturl"));

			}
		}
		if ("02".equals(yhid))
		{
			//中国建设银行
			if("1".equals(jklx)) {

				response.sendRedirect(resultDO.getString("paymenturl"));

			} else if("2".equals(jklx))
			{
				// Forwards with resultDO as the model, so the bank JSP can build its page from the
				// result fields.
				return forward(biz,"/bcp/bankinterface/ccb_b2b_pay.jsp",resultDO);

			}
		}
		if ("03".equals(yhid))
		{
			//中国工商银行
			if("1".equals(jklx))
				return forward(biz,"/bcp/bankinterface/icbc_b2c_pay.jsp",resultDO);
			else if("2".equals(jklx))
				return forward(biz,"/bcp/bankinterface/icbc_b2b_pay.jsp",resultDO);
		}
		if ("04".equals(yhid))
		{
			if("1".equals(jklx))
			{
				String html=resultDO.getString("html");
				// The result supplies the charset for both the content type and the response
				// encoding, so the encoding used to write the HTML matches the one announced in
				// the header.
				response.setContentType("text/html;charset="+resultDO.getString("charset"));
				response.setCharacterEncoding(resultDO.getString("charset"));
				response.getWriter().write(html);
			}
			else if("2".equals(jklx))
			{
				String html=resultDO.getString("html");
				response.setContentType("text/html;charset="+resultDO.getString("charset"));
				response.setCharacterEncoding(resultDO.getString("charset"));
				response.getWriter().write(html);
			}
		}

		if ("07".equals(yhid))
		{
			//银联
			if("1".equals(jklx))
			{
				String html=resultDO.getString("html");
				response.setContentType("text/html;charset="+resultDO.getString("charset"));
				response.setCharacterEncoding(resultDO.getString("charset"));
				response.getWriter().write(html);
			}
			else if("2".equals(jklx))
			{
				String html=resultDO.getString("html");
				response.setContentType("text/html;charset="+resultDO.getString("charset"));
				response.setCharacterEncoding(resultDO.getString("charset"));
				response.getWriter().write(html);
			}
		}

		if ("05".equals(yhid))
		{
			//中国银行
			if("2".equals(jklx))
				return forward(biz,"/bcp/bankinterface/bc_b2b_pay.jsp",resultDO);
			else if("1".equals(jklx))
				return forward(biz,"/bcp/bankinterface/bc_b2c_pay.jsp",resultDO);
		}

		// Only interface type "1" is handled for this code; type "2" falls through to return null
		// with an empty response.
		if ("06".equals(yhid))
		{
			//中国邮政储蓄银行
			if("1".equals(jklx))
				return forward(biz,"/bcp/bankinterface/psbc_b2c_pay.jsp",resultDO);
		}

		if ("08".equals(yhid))
		{
			if("1".equals(jklx))
			{

				response.sendRedirect(resultDO.getString("paymenturl"));
			}
			else if("2".equals(jklx))
			{
				response.sendRedirect(resultDO.getString("paymenturl"));

			}
		}

		if ("09".equals(yhid))
		{
			//中国中信银行
			if("1".equals(jklx))
				return forward(biz,"/bcp/bankinterface/citic_b2c_pay.jsp",resultDO);
			if("2".equals(jklx))
				return forward(biz,"/bcp/bankinterface/citic_b2b_pay.jsp",resultDO);
		}

		if ("10".equals(yhid))
		{
			//中国民生银行
			if("1".equals(jklx))
			{
				String html=resultDO.getString("html");
				response.setContentType("text/html;charset="+resultDO.getString("charset"));
				response.setCharacterEncoding(resultDO.getString("charset"));
				response.getWriter().write(html);
			}
			else if("2".equals(jklx))
			{
				String html=resultDO.getString("html");
				response.setContentType("text/html;charset="+resultDO.getString("charset"));
				response.setCharacterEncoding(resultDO.getString("charset"));
				response.getWriter().write(html);
			}
		}

		if ("11".equals(yhid))
		{
			//交通银行
			if("2".equals(jklx))
			{
				return forward(biz,"/bcp/bankinterface/bcm_b2b_pay.jsp",resultDO);
			}
		}
		
		
		// This is reached after redirects and direct writes, which need no view. It is also
		// reached for any unmatched pair, such as code 12 or a jklx other than "1" and "2", and in
		// that case the response stays empty.
		return null;
	}

	/**
	 * 描述：打开包含支付方式及支付提示信息的窗口
	 */
	public final ModelAndView openPayContent(HttpServletRequest request,
			HttpServletResponse response, DataObject parmDataObject)
					throws Exception {
		// Forwards to a static html page rather than a JSP, served in its own charset, UTF-8 (its byte-order mark has the container
		// read it so whatever the platform's charset).
		response.setContentType("text/html; charset=UTF-8");
		return forward(biz, "/jsp/workflow/component/iPay/iPayProcess/openPayContent.html");
	}

	public final ModelAndView pressFailBtn(HttpServletRequest request,
			HttpServletResponse response, DataObject parmDataObject)
					throws Exception {
		DataObject resultDO = new IPayWaitNetBankPayUTO()
				.doMethod(GlobalNames.DEFAULT_BIZ, "pressFailBtn",
						parmDataObject, this.getUser(request));

		JSONObject o = new JSONObject();
		o.put("payState", resultDO.getString("paystate"));

		ActionUtil.writeMessageToResponse(response, o.toString());
		return null;
	}

	public final ModelAndView pressSucceedBtn(HttpServletRequest request,
			HttpServletResponse response, DataObject parmDataObject)
					throws Exception {
		DataObject resultDO = new IPayWaitNetBankPayUTO()
				.doMethod(GlobalNames.DEFAULT_BIZ, "pressSucceedBtn",
						parmDataObject, this.getUser(request));

		JSONObject o = new JSONObject();
		o.put("payState", resultDO.getString("paystate"));

		ActionUtil.writeMessageToResponse(response, o.toString());
		return null;
	}
	public final ModelAndView queryOrderHeavy(HttpServletRequest request,
			HttpServletResponse response, DataObject parmDataObject)
					throws Exception {
		// Differs from the two button handlers above only in the UTO method it names; the reply is
		// the same payState JSON.
		DataObject resultDO = new IPayWaitNetBankPayUTO()
				.doMethod(GlobalNames.DEFAULT_BIZ, "queryOrderHeavy",
						parmDataObject, this.getUser(request));

		JSONObject o = new JSONObject();
		o.put("payState", resultDO.getString("paystate"));

		ActionUtil.writeMessageToResponse(response, o.toString());
		return null;
	}
	public final ModelAndView saveSelectedYh(HttpServletRequest request,
			HttpServletResponse response, DataObject parmDataObject)
					throws Exception {
		// The UTO result is discarded and nothing is written, so the client gets an empty body; a
		// failure shows only as the exception propagating from doMethod.
		new IPaySelectBankUTO()
				.doMethod(GlobalNames.DEFAULT_BIZ, "saveSelectedYh",
						parmDataObject, this.getUser(request));

		return null;
	}
}
