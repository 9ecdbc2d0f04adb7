/*
 * Exposes the update-log actions to the web layer. Each handler passes the request's DataObject
 * context and the user taken from the request to a new UpdateLogBPO through doMethod, naming the
 * business method with a string equal to the handler's own name. Most handlers replace the context
 * with the returned DataObject and render it through fillData or forward to a JSP page.
 * cancelLogAndRead and isShowUpdataLog instead write a plain true or false body and return null.
 * importUpdateLog first puts the uploaded file into the context before calling the BPO.
 */
package com.solvovex.framework.updateLog;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.workFlow.BizDispatchControler;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.commons.CommonsMultipartFile;
import org.springframework.web.servlet.ModelAndView;

/**
 * Every handler keeps the same order: the BPO call runs first, because the view or body is built
 * from the context it returns.
 */
public class UpdateLogController extends BizDispatchControler{

	/**
	 * 取消自定义升级日志
	 */
	public ModelAndView cancelCustomLog(HttpServletRequest request,
			HttpServletResponse response, DataObject context) throws Exception {
		// The returned DataObject replaces the incoming context, so fillData renders the business
		// results rather than only the request parameters.
		context = newBPO(UpdateLogBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"cancelCustomLog",context,getUser(request));
		return fillData(request,response,context);
	}

	/**
	 * 取消自定义升级日志
	 */
	public ModelAndView cancelCustomUpdateLog(HttpServletRequest request,
			HttpServletResponse response, DataObject context) throws Exception {
		// Dispatches to a separate BPO method string, cancelCustomUpdateLog, even though its doc
		// text matches cancelCustomLog.
		context = newBPO(UpdateLogBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "cancelCustomUpdateLog", context, getUser(request));
		return fillData(request,response,context);
	}

	/**
	 * 自定义升级日志查审时取消不在显示并标识为已阅读
	 */
	public ModelAndView cancelLogAndRead(HttpServletRequest request,
										  HttpServletResponse response, DataObject context) throws Exception {
		// The BPO result is discarded, and the client gets the literal body true only when
		// doMethod returns normally; an exception from it propagates before anything is written.
		newBPO(UpdateLogBPO.class).doMethod(GlobalNames.DEFAULT_BIZ, "cancelLogAndRead", context, getUser(request));
		ActionUtil.writeMessageToResponse(response,"true");
		// Returning null tells Spring MVC that the response is already complete, so no view is
		// resolved.
		return null;
	}

	/**
	 * 取消选中自定义升级日志
	 */
	public ModelAndView cancelSelectedCustomLog(HttpServletRequest request,
			HttpServletResponse response, DataObject context) throws Exception {
		context = newBPO(UpdateLogBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"cancelSelectedCustomLog",context,getUser(request));
		return fillData(request,response,context);
	}

	/**
	 * 自定义日志
	 */
	public ModelAndView customLog(HttpServletRequest request,
			HttpServletResponse response, DataObject context) throws Exception {
		context = newBPO(UpdateLogBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"customLog",context,getUser(request));
		return fillData(request,response,context);
	}

	/**
	 * 上传导入日志文件
	 */
	public ModelAndView importUpdateLog(HttpServletRequest request,
			HttpServletResponse response, DataObject context) throws Exception {
		// The cast assumes a multipart resolver wrapped the request; a plain request raises
		// ClassCastException here.
		MultipartHttpServletRequest mhsrq = (MultipartHttpServletRequest)request;
		// The part name importLogFile must match the upload form's file field. getFile returns
		// null when no such part was sent.
		CommonsMultipartFile importLogFile = (CommonsMultipartFile)mhsrq.getFile("importLogFile");
		context.put("importLogFile", importLogFile);
		newBPO(UpdateLogBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"importUpdateLog",context,getUser(request));
		// The fixed success text is shown only after doMethod returns; if it fails, the exception
		// propagates instead of this message.
		return showMessageForFileUploadWithAfterAction("上传成功！");
	}

	/**
	 * 是否显示日志
	 */
	public ModelAndView isShowUpdataLog(HttpServletRequest request,
			HttpServletResponse response, DataObject context) throws Exception {
		context = newBPO(UpdateLogBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"isShowUpdataLog",context,getUser(request));
		String showUpdateLog = context.getString("showUpdateLog");
		// Only a value equal to true ignoring case, such as TRUE or True, yields the body true;
		// any other non-null string yields false.
		if(showUpdateLog.equalsIgnoreCase("true"))
			ActionUtil.writeMessageToResponse(response,"true");
		else
			ActionUtil.writeMessageToResponse(response,"false");
		return null;
	}

	/**
	 * 查询自定义升级日志
	 */
	public ModelAndView queryCustomUpdateLog(HttpServletRequest request,
			HttpServletResponse response, DataObject context) throws Exception {
		context = newBPO(UpdateLogBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"queryCustomUpdateLog",context,getUser(request));
		// Unlike most handlers, this one renders a fixed JSP page with the query results instead
		// of going through fillData.
		return forward(GlobalNames.DEFAULT_BIZ,"/jsp/updateLog/customUpdateLog.jsp", context);
	}

	/**
	 * 查询已经更新过的日志文件
	 */
	public ModelAndView queryUpdatedLog(HttpServletRequest request,
			HttpServletResponse response, DataObject context) throws Exception {
		context = newBPO(UpdateLogBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"queryUpdatedLog",context,getUser(request));
		return fillData(request,response,context);
	}

	/**
	 * 查看日志文件详细信息
	 */
	public ModelAndView showDetailUpdateLog(HttpServletRequest request,
			HttpServletResponse response, DataObject context) throws Exception {
		context = newBPO(UpdateLogBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"showDetailUpdateLog",context,getUser(request));
		// The detail page is also chosen here by path, with the BPO result passed as its data.
		return forward(GlobalNames.DEFAULT_BIZ, "jsp/updateLog/showDetailUpdateLog.jsp", context);
	}

	/**
	 * 查询未阅读的日志信息
	 */
	public ModelAndView showUpdateLog(HttpServletRequest request,
			HttpServletResponse response, DataObject context) throws Exception {
		context = newBPO(UpdateLogBPO.class).doMethod(GlobalNames.DEFAULT_BIZ,"showUpdateLog",context,getUser(request));
		return fillData(request,response,context);
	}
}
