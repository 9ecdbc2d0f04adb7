/*
 * Serves debug pages about a single process instance. Most handlers call PiVAPBPO through doMethod
 * with GlobalNames.DEFAULT_BIZ and the user from getUser, then forward the result to a JSP;
 * fwPagePublishedWorkSheet calls ProcessDetailBPO instead. checkPiExist and getpdidpdaidbypiid
 * write JSON to the response, cleanTaskAssignee writes a bare status string, and three handlers
 * forward with no business call.
 */
package com.solvovex.apps.process.detail.debug;

import com.solvovex.apps.process.detail.ProcessDetailBPO;
import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.workFlow.AbstractTrancationObject;
import com.solvovex.framework.workFlow.BizDispatchControler;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;
import org.springframework.web.servlet.ModelAndView;

/**
 * 用户入口的流程定义分析相关页面 <br>
 * 主要完成对PI实例的相关数据的查询，页面展现 <br>
 * BPO Method 调用PiVAPBPO<br>
 * 
 *
 */
public class PiVAPController extends BizDispatchControler
{
	public final ModelAndView checkPiExist(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		// Writes {"exist": value} and returns null; a null "exist" value leaves the JSON empty,
		// because org.json drops null values.
		DataObject returnData  =newBPO(PiVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "checkPiExist", inputData, getUser(request));
		 String exist  = returnData.getString("exist");
		JSONObject json  = new JSONObject();
		json.put("exist", exist);
		com.solvovex.framework.util.ActionUtil.writeMessageToResponse(response, json.toString());
		return null;
	}
	/**
	 * 说明：调用cleanTaskAssignee
	 * @param request
	 * @param response
	 * @param inputData
	 * @return
	 * @throws Exception
	 */
	public final ModelAndView cleanTaskAssignee(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		 DataObject returnData  =newBPO(PiVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"cleanTaskAssignee", inputData, getUser(request));
		 // The "status" value is written as plain text, not JSON, so the caller has to read the
		 // body as a raw string.
		 String errorMsg  =returnData.getString("status");
		 com.solvovex.framework.util.ActionUtil.writeMessageToResponse(response, errorMsg);
		 return null;
	}
	
	public final ModelAndView entryProcessDetail(HttpServletRequest request, HttpServletResponse response, DataObject inputData)
	throws Exception
	{
			// Forwards the input unchanged to the instance page under pibop, with no business
			// call.
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pibop/pagePiBop.jsp" , inputData);
	}
	public final ModelAndView forwardProcessDetailEntrance(HttpServletRequest request, HttpServletResponse response, DataObject inputData)
	throws Exception
	{
			// Uses the forward overload without a data argument, so the entrance page gets no
			// model from this handler.
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pivap/entrance/processDetail.jsp");
	}
	public final ModelAndView fwChildProcessJsp(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		DataObject returnData = newBPO(PiVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwChildProcess", inputData, getUser(request));
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pivap/pageChildProcess.jsp", returnData);
	}
	/**
	 * fwPageBusinessSummaryJsp
	 * @param request
	 * @param response
	 * @param inputData
	 * @return
	 * @throws Exception
	 */
	public final ModelAndView fwPageBusinessSummaryJsp(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		DataObject returnData = newBPO(PiVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwPageBusinessSummary", inputData,
		getUser(request));
		//ParentPiid
		request.setAttribute("parentPiid", returnData.getString("parentPiid"));
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pivap/pageBusinessSummary.jsp", returnData);
	}
	
	public final ModelAndView fwPageMasterSheetDataJsp(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{

		DataObject returnData = newBPO(PiVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwPageMasterSheetData", inputData,
		getUser(request));
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pivap/pageMasterSheetData.jsp", returnData);
	}
	/**
	 * 相关角色信息
	 * @param request
	 * @param response
	 * @param inputData
	 * @return
	 * @throws Exception
	 */
	public final ModelAndView fwPageMyRoleJsp(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		DataObject returnData = newBPO(PiVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwPageMyRole", inputData, getUser(request));
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pivap/pageMyRole.jsp", returnData);
	}
	/**
	 * PSO分类组织
	 * @param request
	 * @param response
	 * @param inputData
	 * @return
	 * @throws Exception
	 */
	public final ModelAndView fwPagePSOJsp(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		DataObject returnData = newBPO(PiVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwPSOData", inputData,
		getUser(request));
		// The "apds" DataStore is exposed both as a request attribute and inside the forwarded
		// returnData.
		request.setAttribute("apds", returnData.getDataStore("apds"));
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pivap/pagePSO.jsp", returnData);
	}
	
	/**
	 * 流程变量 
	 *  
	 * @param request
	 * @param response
	 * @param inputData
	 * @return
	 * @throws Exception
	 */
	public final ModelAndView fwPageProcessVarJsp(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		DataObject returnData = newBPO(PiVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwPageProcessVar", inputData,
		getUser(request));
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pivap/pageProcessVar.jsp", returnData);
	}
	/**
	 * 工单展示内容：流程已经发布的表单
	 */
	public final ModelAndView fwPagePublishedWorkSheet(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		// Published worksheets come from ProcessDetailBPO's "getPublishedWorkSheet", the only call
		// here that does not go to PiVAPBPO.
		DataObject returnData = newBPO(ProcessDetailBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "getPublishedWorkSheet", inputData, getUser(request));
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pivap/pagePublishedWorkSheet.jsp", returnData);
	}
	/**
	 * @param request
	 * @param response
	 * @param inputData
	 * @return
	 * @throws Exception
	 */
	public final ModelAndView fwPageSlaveSheetDataJsp(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		// Calls the same "fwPageMasterSheetData" operation as fwPageMasterSheetDataJsp; only the
		// target JSP differs.
		DataObject returnData = newBPO(PiVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwPageMasterSheetData", inputData,
		getUser(request));
		return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pivap/pageSlaveSheetData.jsp", returnData);
	}
	/**
	 * 空白页面
	 * @param request
	 * @param response
	 * @param inputData
	 * @return
	 * @throws Exception
	 */
	public final ModelAndView fwPageTableBlankJsp(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
			// Shows the blank table page with the raw input, without any business call.
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pivap/pageTableListBlank.jsp", inputData);
	}
	
	public final ModelAndView fwPageTableListJsp(HttpServletRequest request, HttpServletResponse response, DataObject inputData) throws Exception
	{
		DataObject returnData = newBPO(PiVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "fwPageTableList", inputData, getUser(request));
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pivap/pageTableList.jsp", returnData);
	}
	/**
	 * Unlike most handlers here it is not final, as with getApproveLog, so a subclass may override
	 * it.
	 */
	public  ModelAndView getAllTasksByPI(HttpServletRequest request, HttpServletResponse response, DataObject inputData)
			throws Exception {
				DataObject returnData = new DataObject();
				 returnData = newBPO(PiVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "getAllTasksByPI", inputData, getUser(request));
				return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pivap/pageProcessDoneTasks.jsp" , returnData);
	}
	
	/**
	 * Only AppException is declared, so failures from doMethod are converted below rather than
	 * passed on as checked exceptions.
	 */
	public  ModelAndView getApproveLog(HttpServletRequest request, HttpServletResponse response, DataObject inputData)
	throws AppException{
		//调用业务处理程序
		DataObject returnData = new DataObject();
		AbstractTrancationObject approveViewBpo = newBPO(PiVAPBPO.class);	
		try {
			// An exception from the BPO is passed on to the caller, so an empty log is never
			// rendered in place of a failed lookup.
			returnData = approveViewBpo.doMethod(GlobalNames.DEFAULT_BIZ, "getApproveLog", inputData, getUser(request));
		} catch (Exception e) {
			// An AppException is rethrown as is; any other exception is wrapped in a
			// RuntimeException, which needs no declaration.
			if (e instanceof AppException) {
				throw (AppException) e;
			}
			throw new RuntimeException(e);
		}
		return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/detail/debug/pivap/pageApproveLog.jsp" , returnData);
	}
	public final ModelAndView getpdidpdaidbypiid(HttpServletRequest request, HttpServletResponse response, DataObject inputData)
	throws Exception
	{
		 // Both ids are read from the business result and returned as {"pdid": ..., "pdaid": ...};
		 // an id that is null is left out of the JSON.
		 DataObject returnData  =newBPO(PiVAPBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "getpdidpdaidbypiid", inputData, getUser(request));
		 String pdid  =returnData.getString("pdid");
		 String pdaid  =returnData.getString("pdaid");
		JSONObject json  = new JSONObject();
		json.put("pdid", pdid);
		json.put("pdaid", pdaid);
		com.solvovex.framework.util.ActionUtil.writeMessageToResponse(response, json.toString());
		return null;
	}
	
}
