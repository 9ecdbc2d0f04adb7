/*
 * Web handlers for the analysis step of a task. Each handler passes the request data, which is
 * expected to carry a tid, and the current user to AnalysisBTFruitUTO under the default biz.
 * canDoNext writes the UTO's "candofalg" value as plain text. fwAnalysisBTFruitUTC copies the
 * stored status into request attributes and forwards to the status JSP. reAnalysisBTFruit and
 * refreshStatus both answer with a JSON object holding workflag, exetime and reporttext, but only
 * reAnalysisBTFruit starts a rerun.
 */
package com.solvovex.apps.process.component.bt.publicUT.analysisBTFruit;

import com.solvovex.apps.process.util.ProcessTool;
import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.workFlow.BizDispatchControler;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;
import org.springframework.web.servlet.ModelAndView;

public class AnalysisBTFruitController extends BizDispatchControler {

	// ---------------------------------------------------------------------------
	// 判定是否可以继续后续操作
	// ---------------------------------------------------------------------------
	public ModelAndView canDoNext(HttpServletRequest request, HttpServletResponse response, DataObject data)
			throws Exception {
		// The body is just the "true" or "false" string from the UTO. Null is returned because the
		// response has already been written here.
		ActionUtil.writeMessageToResponse(response,
				(String) (newUTO(AnalysisBTFruitUTO.class)
						.doMethod(GlobalNames.DEFAULT_BIZ, "canDoNext", data, getUser(request))).getString("candofalg"));
		return null;
	}
	
	// ---------------------------------------------------------------------------
	// 打开显示任务执行状态的 UTC 页面
	// ---------------------------------------------------------------------------
	public ModelAndView fwAnalysisBTFruitUTC(HttpServletRequest request, HttpServletResponse response, DataObject data)
			throws Exception {
		
		// This only reads the task's status. If the tid has no row, the UTO's BusinessException
		// propagates instead of a page being rendered.
		DataObject backData = newUTO(AnalysisBTFruitUTO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwAnalysisBTFruitUTC",
				data, getUser(request));
		
		request.setAttribute("workflag", backData.getString("workflag"));
		request.setAttribute("reporttext", backData.getString("reportText"));
		request.setAttribute("exetime", backData.getString("exetime"));

		return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/component/bt/publicUT/analysisBTFruit/analysisBTFruitUTC.jsp");
	}
	
	// ---------------------------------------------------------------------------
	// 重新跑BTFruit
	// ---------------------------------------------------------------------------
	public ModelAndView reAnalysisBTFruit(HttpServletRequest request, HttpServletResponse response, DataObject data)
			throws Exception {
		JSONObject json = new JSONObject();
		DataObject backData = newUTO(AnalysisBTFruitUTO.class).doMethod(GlobalNames.DEFAULT_BIZ, "reAnalysisBTFruit",
				data, getUser(request));
		
		// The UTO reruns the analysis before it reads these values, so they show the state right
		// after the rerun.
		String workflag = backData.getString("workflag");
		String reporttext = backData.getString("reporttext");
		String exetime = backData.getString("exetime");
		
		json.put("workflag", workflag);
		json.put("exetime", exetime);
		
		ProcessTool tool = new ProcessTool();
		// Only the report text goes through ProcessTool.JsonEncode before being put in the JSON;
		// workflag and exetime are put exactly as read.
		reporttext = tool.JsonEncode(reporttext);
		json.put("reporttext", reporttext);
		
		ActionUtil.writeMessageToResponse(response, json.toString());
		return null;
	}
	
	// ---------------------------------------------------------------------------
	// 刷新状态
	// ---------------------------------------------------------------------------
	public ModelAndView refreshStatus(HttpServletRequest request, HttpServletResponse response, DataObject data)
			throws Exception {
		JSONObject json = new JSONObject();
		// This calls the same query as the page load, not the rerun, so repeatedly refreshing
		// never executes the task again.
		DataObject backData = newUTO(AnalysisBTFruitUTO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwAnalysisBTFruitUTC",
				data, getUser(request));
		String workflag = backData.getString("workflag");
		String reporttext = backData.getString("reporttext");
		String exetime = backData.getString("exetime");
		
		json.put("workflag", workflag);
		json.put("exetime", exetime);
		
		ProcessTool tool = new ProcessTool();
		reporttext = tool.JsonEncode(reporttext);
		
		json.put("reporttext", reporttext);
		
		ActionUtil.writeMessageToResponse(response, json.toString());
		return null;
	}
}
