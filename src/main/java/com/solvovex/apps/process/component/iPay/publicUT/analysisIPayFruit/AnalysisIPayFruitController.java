/*
 * Exposes page actions for the payment-result task, each delegating to AnalysisIPayFruitUTO
 * through doMethod with the request's user. canDoNext writes a bare flag string.
 * fwAnalysisIPayFruitUTC forwards to the task's JSP with workflag, reporttext and exetime as
 * request attributes. reAnalysisIPayFruit and refreshStatus return those same three fields as
 * JSON. Returning null from the text and JSON actions means the response is written directly, with
 * no view.
 */
package com.solvovex.apps.process.component.iPay.publicUT.analysisIPayFruit;

import com.solvovex.apps.process.util.ProcessTool;
import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.workFlow.BizDispatchControler;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;
import org.springframework.web.servlet.ModelAndView;

public class AnalysisIPayFruitController extends BizDispatchControler {

	/**
	 * 该任务是否可以转交下一环节。
	 */
	public ModelAndView canDoNext(HttpServletRequest request, HttpServletResponse response, DataObject bo)
			throws Exception {
		// The flag from the UTO is written out as the whole response body, so the page receives
		// the literal text true or false.
		DataObject resultDo = newUTO(AnalysisIPayFruitUTO.class).doMethod(GlobalNames.DEFAULT_BIZ, "canDoNext", bo,
				getUser(request));
		String candofalg = resultDo.getString("candofalg");
		ActionUtil.writeMessageToResponse(response, candofalg);
		return null;
	}

	/**
	 * 加载当前页面。
	 *
	 * @param paramDO
	 *            {"tid":"任务ID"}
	 */
	public ModelAndView fwAnalysisIPayFruitUTC(HttpServletRequest request, HttpServletResponse response, DataObject paramDO) throws Exception {

		DataObject outDo = newUTO(AnalysisIPayFruitUTO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwAnalysisIPayFruitUTC", paramDO,
				getUser(request));

		request.setAttribute("workflag", outDo.getString("workflag"));
		request.setAttribute("reporttext", outDo.getString("reporttext"));
		request.setAttribute("exetime", outDo.getString("exetime"));

		return forward(GlobalNames.DEFAULT_BIZ,
				"/jsp/workflow/component/iPay/publicUT/analysisIPayFruit/analysisIPayFruitUTC.jsp");
	}


	/**
	 * 再次执行获取支付结果
	 */
	public ModelAndView reAnalysisIPayFruit(HttpServletRequest request, HttpServletResponse response, DataObject paramDo) throws Exception {

		JSONObject jsonObj = new JSONObject();

		DataObject outDo = newUTO(AnalysisIPayFruitUTO.class).doMethod(GlobalNames.DEFAULT_BIZ, "reAnalysisIPayFruit", paramDo,
				getUser(request));
		String workflag = outDo.getString("workflag");
		String reporttext = outDo.getString("reporttext");
		String exetime = outDo.getString("exetime");
		jsonObj.put("workflag", workflag);
		jsonObj.put("exetime", exetime);
		// Only reporttext is passed through JsonEncode; workflag and exetime go in as returned.
		jsonObj.put("reporttext", (new ProcessTool()).JsonEncode(reporttext));
		ActionUtil.writeMessageToResponse(response,jsonObj.toString());

		return null;
	}

	/**
	 * 刷新执行状态
	 */
	public ModelAndView refreshStatus(HttpServletRequest request, HttpServletResponse response, DataObject paramDO) throws Exception {

		JSONObject jsonObj = new JSONObject();

		// Refreshing reuses the page-load UTO method, so it only re-reads ti_view and does not
		// rerun the ATO, unlike reAnalysisIPayFruit.
		DataObject outDo = newUTO(AnalysisIPayFruitUTO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwAnalysisIPayFruitUTC", paramDO,
				getUser(request));
		String workflag = outDo.getString("workflag");
		String reporttext = outDo.getString("reporttext");
		String exetime = outDo.getString("exetime");
		jsonObj.put("workflag", workflag);
		jsonObj.put("exetime", exetime);
		jsonObj.put("reporttext", (new ProcessTool()).JsonEncode(reporttext));
		ActionUtil.writeMessageToResponse(response,jsonObj.toString());

		return null;
	}

}
