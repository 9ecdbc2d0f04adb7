/*
 * Exposes two flow-token endpoints, and each passes the request DataObject and current user to
 * FlowTokenBPO under the default biz. One renders a worklist page; the other replies with JSON.
 */
package com.solvovex.apps.process.component.flowToken;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.workFlow.BizDispatchControler;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class FlowTokenController extends BizDispatchControler {
	public ModelAndView fwBeaconMultiWorklist(HttpServletRequest request, HttpServletResponse response,
			DataObject reqDo) throws Exception {

		// Stored on the request so the worklist JSP can read piid alongside the BPO result.
		request.setAttribute("piid", reqDo.getString("piid"));
		DataObject resDo = newBPO(FlowTokenBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "getWorklist", reqDo,
				getUser(request));
		return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/component/worklist/beaconSelectWorklist.jsp", resDo);
	}

	public ModelAndView getFlowToken(HttpServletRequest request, HttpServletResponse response, DataObject reqDo)
			throws Exception {
		DataObject resDo = newBPO(FlowTokenBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "getFlowToken", reqDo,
				getUser(request));
		ActionUtil.writeMessageToResponse(response, resDo.toJSON());
		// A null view, because the JSON already written to the response is the whole reply.
		return null;
	}

}
