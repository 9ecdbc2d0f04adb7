/*
 * Serves the debug detail pages of a process definition. Each handler passes the request's
 * DataObject and the current user from getUser to PdVAPBPO through newBPO(...).doMethod, naming
 * the BPO method by a string, so these strings must match PdVAPBPO's method names exactly. The
 * returned DataObject is forwarded to a JSP under /jsp/workflow/detail/debug/pdbop, except in
 * refrehTopForm, which hands it to fillData. Some handlers also copy values into request
 * attributes for the page.
 */
package com.solvovex.apps.process.detail.debug;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.workFlow.BizDispatchControler;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class PdVAPController extends BizDispatchControler{

	/**
	 * 角色与任务关系
	 * @param request
	 * @param response
	 * @param dobject
	 * @return
	 * @throws Exception
	 */
	public final ModelAndView fwDutyPosLabel(HttpServletRequest request,
			HttpServletResponse response, DataObject dobject) throws Exception {
		// The page gets pdid as a request attribute in addition to vds1, vds2 and vds3.
		request.setAttribute("pdid", dobject.getString("pdid"));
		DataObject result = newBPO(PdVAPBPO.class).doMethod(
				GlobalNames.DEFAULT_BIZ, "dutypos", dobject, getUser(request));
		return forward(
				GlobalNames.DEFAULT_BIZ,
				"/jsp/workflow/detail/debug/pdbop/dutyposition/pageDutyPositionTaskLabel.jsp",
				result);
	}
	
	
	/**
	 * 机构绑定
	 * @param request
	 * @param response
	 * @param dobject
	 * @return
	 * @throws Exception
	 */
	public ModelAndView fwPageDBIDJsp(HttpServletRequest request, HttpServletResponse response,DataObject dobject) throws Exception
    {
        DataObject obj = newBPO(PdVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,
                "fwPageDBID", dobject, getUser(request));
        return forward(GlobalNames.DEFAULT_BIZ,
                "/jsp/workflow/detail/debug/pdbop/pdcumtom/pageDBID.jsp",
                obj);
    }
	
	/**
	 * 流程自定义绑定
	 * @param request
	 * @param response
	 * @param dobject
	 * @return
	 * @throws Exception
	 */
	public ModelAndView fwPagePDCustom(HttpServletRequest request, HttpServletResponse response,DataObject dobject) throws Exception
    {
        DataObject obj = newBPO(PdVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"fwPagePDCustom", dobject, getUser(request));
        return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/detail/debug/pdbop/pdcumtom/pagePDCustom.jsp",obj);
    }
	
	public final ModelAndView fwPagePostTaskJsp(HttpServletRequest request,
			HttpServletResponse response, DataObject dobject) throws Exception {
		DataObject result = newBPO(PdVAPBPO.class).doMethod(
				GlobalNames.DEFAULT_BIZ, "fwPagePostTask", dobject,
				getUser(request));
		// The page gets pdid as a request attribute next to vds.
		request.setAttribute("pdid", dobject.getString("pdid"));
		return forward(
				GlobalNames.DEFAULT_BIZ,
				"/jsp/workflow/detail/debug/pdbop/dutyposition/pageDutyPositionTask.jsp",
				result);
	}	
	
	/**
     * 流程版本信息
     */
	public ModelAndView fwPageProVerInfoJsp(HttpServletRequest request,
			HttpServletResponse response, DataObject dobject) 
			throws Exception
    {
		DataObject obj = newBPO(PdVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,
				"fwPageProVerInfo", dobject, getUser(request));
		// Reaching this line means the BPO found a definition row for pdid, since fwPageProVerInfo
		// throws otherwise. wsdataurl is copied from its result into a request attribute.
		request.setAttribute("wsdataurl", obj.getString("wsdataurl"));
		String pdidsub = dobject.getString("pdid");
		// 流程编号以下划线开头时标记为平台流程
		request
				.setAttribute("bpsuiteProcessFlag", pdidsub
						.startsWith("_") ? "1" : "0");
		return forward(GlobalNames.DEFAULT_BIZ,
				"/jsp/workflow/detail/debug/pdbop/pageProVersionInfo.jsp",
				obj);
	}
	
	public final ModelAndView refrehTopForm(HttpServletRequest request,
			HttpServletResponse response, DataObject dobject) throws Exception {
		// Unlike the other handlers, this one names no JSP and returns the topform data through
		// fillData.
		return fillData(request, response, newBPO(PdVAPBPO.class).doMethod(
				GlobalNames.DEFAULT_BIZ, "refrehTopForm", dobject,
				getUser(request)));
	}	

}
