/*
 * Dispatch controller for the task-instance debug pages. Each handler passes the request's
 * DataObject and the current user to the TiVAPBPO method of the same name through
 * newBPO(...).doMethod under the default business key, then forwards the result to a JSP. getfjsx
 * calls no BPO and forwards its input as it is. viewTaskInstance also copies four fields of the
 * result into request attributes.
 */
package com.solvovex.apps.process.detail.debug;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.workFlow.BizDispatchControler;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class TiVAPController extends BizDispatchControler
{

	/*
	 * 获取所有候选人
	 */
	public ModelAndView getAllCandidate(HttpServletRequest request,
			HttpServletResponse response, DataObject dataIn) throws Exception
	{
		// The BPO method is named by a string, so it must match the TiVAPBPO method name exactly
		// or the call fails at run time, not at compile time.
		DataObject dateOut = newBPO(TiVAPBPO.class).doMethod(
				GlobalNames.DEFAULT_BIZ, "getAllCandidate", dataIn, getUser(request));
		return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/detail/debug/tivap/pageAllCandidate.jsp",dateOut);
	}
	
	public ModelAndView getProcessInstance(HttpServletRequest request,
			HttpServletResponse response, DataObject dataIn) throws Exception
	{
		DataObject dateOut = newBPO(TiVAPBPO.class).doMethod(
				GlobalNames.DEFAULT_BIZ, "getProcessInstance", dataIn, getUser(request));
		// Process-level pages live under pivap/perspective, while task-level pages live under
		// tivap.
		return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/detail/debug/pivap/perspective/pageProcessInstance.jsp",dateOut);
	}

	public ModelAndView getProcessVariable(HttpServletRequest request,
			HttpServletResponse response, DataObject dataIn) throws Exception
	{
		DataObject dateOut = newBPO(TiVAPBPO.class).doMethod(
				GlobalNames.DEFAULT_BIZ, "getProcessVariable", dataIn, getUser(request));
		return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/detail/debug/pivap/perspective/pageProcessVariable.jsp",dateOut);
	}

	public ModelAndView getTaskCandidate(HttpServletRequest request,
			HttpServletResponse response, DataObject dataIn) throws Exception
	{
		DataObject dateOut = newBPO(TiVAPBPO.class).doMethod(
				GlobalNames.DEFAULT_BIZ, "getTaskCandidate", dataIn, getUser(request));
		return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/detail/debug/tivap/pageTaskCandidate.jsp",dateOut);
	}

	public ModelAndView getTaskDefine(HttpServletRequest request,
			HttpServletResponse response, DataObject dataIn) throws Exception
	{
		DataObject dateOut = newBPO(TiVAPBPO.class).doMethod(
				GlobalNames.DEFAULT_BIZ, "getTaskDefine", dataIn, getUser(request));
		return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/detail/debug/tivap/pageTaskDefine.jsp",dateOut);
	}

	public ModelAndView getTaskInstance(HttpServletRequest request,
			HttpServletResponse response, DataObject dataIn) throws Exception
	{
		DataObject dateOut = newBPO(TiVAPBPO.class).doMethod(
				GlobalNames.DEFAULT_BIZ, "getTaskInstance", dataIn, getUser(request));
		return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/detail/debug/pivap/perspective/pageTaskInstance.jsp",dateOut);
	}
	
	public ModelAndView getTaskProvessVar(HttpServletRequest request,
			HttpServletResponse response, DataObject dataIn) throws Exception
	{
		DataObject dateOut = newBPO(TiVAPBPO.class).doMethod(
				GlobalNames.DEFAULT_BIZ, "getTaskProvessVar", dataIn, getUser(request));
		// This page gets its data under the "varibale" key that getTaskProvessVar writes, not
		// under "vds".
		return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/detail/debug/tivap/pageTaskProvessVer.jsp",dateOut);
	}
	
	public ModelAndView getfjsx(HttpServletRequest request,
			HttpServletResponse response, DataObject dataIn) throws Exception
	 {
		 // No BPO call is made here, so the page gets only the incoming request parameters.
		 return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/tivap/pagefjsx.jsp", dataIn);
    }
	 
	 public ModelAndView viewTaskInstance(HttpServletRequest request,
				HttpServletResponse response, DataObject dataIn) throws Exception
		{
			DataObject dateOut = newBPO(TiVAPBPO.class).doMethod(
					GlobalNames.DEFAULT_BIZ, "viewTaskInstance", dataIn, getUser(request));
			// Depends on TiVAPBPO.viewTaskInstance always filling row 0 of "taskinstance" with
			// these four keys.
			DataStore ds = dateOut.getDataStore("taskinstance");
			String tpid = ds.getString(0, "tpid");
			String taskoperation = ds.getString(0, "taskoperation");
			String isrun = ds.getString(0, "isrun");
			String assignee = ds.getString(0, "assignee");
			// These values are also set as plain request attributes, so the JSP can read them
			// directly as well as through dateOut.
			request.setAttribute("tpid", tpid);
			request.setAttribute("taskoperation", taskoperation);
			request.setAttribute("isrun", isrun);
			request.setAttribute("assignee", assignee);
			return forward(GlobalNames.DEFAULT_BIZ,"/jsp/workflow/detail/debug/tivap/pageTaskInstance.jsp",dateOut);
	
		}

}
