/*
 * Handles the web requests of the automatic-task screen. Each handler runs an AUTUTO method
 * through newUTO(...).doMethod with the default biz name and the current user, and reads its
 * results by the keys AUTUTO puts. canDoNext, redoAUT and refreshStatus write a plain string or
 * JSON text into the response themselves and return null. fwAUTUTC instead stores the results as
 * request attributes and forwards to the autUTC JSP page.
 */
package com.solvovex.apps.process.component.at.aut;

import com.solvovex.apps.process.util.ProcessTool;
import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.workFlow.BizDispatchControler;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;
import org.springframework.web.servlet.ModelAndView;

public class AUTController extends BizDispatchControler {
	
	//办理前的检测
	public ModelAndView canDoNext(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, DataObject requestData)
			throws Exception {
		DataObject dataobject=(DataObject)newUTO(AUTUTO.class)
			.doMethod(GlobalNames.DEFAULT_BIZ, "canDoNext",
					requestData,super.getUser(httpServletRequest));
		
		// The key "candofalg" must match the key AUTUTO.canDoNext puts; its value, "true" or
		// "false", is written to the response as plain text.
		String candofalg=dataobject.getString("candofalg");
		ActionUtil.writeMessageToResponse(httpServletResponse, candofalg);
		return null;
	}
	//查看自动任务执行状态和执行报告
	public ModelAndView fwAUTUTC(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, DataObject requestData) throws Exception {
			
			// The three values become request attributes under the same names they have in the
			// DataObject, which is how the forwarded JSP page reaches them.
			DataObject dataobject=(DataObject)newUTO(AUTUTO.class).doMethod(GlobalNames.DEFAULT_BIZ,"fwAUTUTC",requestData,super.getUser(httpServletRequest));
			
		    String proceduredone=dataobject.getString("proceduredone");
			String reporttext = dataobject.getString("reporttext");
			String autexetime = dataobject.getString("autexetime");	
				
			httpServletRequest.setAttribute("proceduredone", proceduredone);
			httpServletRequest.setAttribute("reporttext", reporttext);
			httpServletRequest.setAttribute("autexetime", autexetime);
			return forward(GlobalNames.DEFAULT_BIZ, "/jsp/workflow/component/at/aut/autUTC.jsp");
	}
	
	//重新检测
	public ModelAndView redoAUT(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, DataObject requestData)
			throws Exception {
		JSONObject json = new JSONObject();
		// Calls redoAUT, which runs the automatic task again before reading its status, so the
		// JSON reflects that new run.
		DataObject dataobject=(DataObject)newUTO(AUTUTO.class).doMethod(GlobalNames.DEFAULT_BIZ,"redoAUT",requestData,super.getUser(httpServletRequest));
		
		String proceduredone=dataobject.getString("proceduredone");
		String reporttext = dataobject.getString("reporttext");
		String autexetime = dataobject.getString("autexetime");	
		json.put("proceduredone", proceduredone);
		json.put("autexetime", autexetime);
		ProcessTool processtool = new ProcessTool();
		// Of the three fields, only reporttext goes through ProcessTool.JsonEncode; the other two
		// are put into the JSON as read.
		json.put("reporttext", processtool.JsonEncode(reporttext));
		ActionUtil.writeMessageToResponse(httpServletResponse, json.toString());
		return null;	
	}
	//刷新状态
	public ModelAndView refreshStatus(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, DataObject requestData)
			throws Exception {
		JSONObject json = new JSONObject();
		// Calls "fwAUTUTC" rather than "redoAUT", so it only reads the current status without
		// running the task again, yet writes JSON in the same shape as redoAUT.
		DataObject dataobject=(DataObject)newUTO(AUTUTO.class).doMethod(GlobalNames.DEFAULT_BIZ,"fwAUTUTC",requestData,super.getUser(httpServletRequest));
		
		String proceduredone=dataobject.getString("proceduredone");
		String reporttext = dataobject.getString("reporttext");
		String autexetime = dataobject.getString("autexetime");	
		json.put("proceduredone", proceduredone);
		json.put("autexetime", autexetime);
		ProcessTool processtool = new ProcessTool();
		json.put("reporttext", processtool.JsonEncode(reporttext));
		ActionUtil.writeMessageToResponse(httpServletResponse, json.toString());
		return null;	
	}
}
