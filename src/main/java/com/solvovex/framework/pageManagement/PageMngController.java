/*
 * Removes a set of widget objects from the HTTP session so that views left there after a refresh,
 * back or exit can be released. The handler reads a JSON string from the DataObject, parses it,
 * and passes each key to SessionUtil.removeObject. It always returns null, so no view is rendered.
 */
package com.solvovex.framework.pageManagement;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.SessionUtil;
import com.solvovex.framework.workFlow.BizDispatchControler;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.activiti.engine.impl.util.json.JSONObject;
import org.springframework.web.servlet.ModelAndView;

/**
 * @功能 widget管理的contoller
 * @备注 为完成刷新、返回、退出等操作时，session中的widget对应的view无法销毁的问题
 * 
 */
public class PageMngController extends BizDispatchControler
{

	/**
	 * @功能 在session中删除某一些widget对应的session对象
	 * @param request
	 * @param response
	 * @param data
	 * <br>data参数说明：
	 * <br>------'widgetsSessionIdJSONArrayStr'：String类型，组widget的SessionId成的jsonArray字符串
	 * @return
	 * @throws Exception
	 */
	public ModelAndView deleteAllWidgetsInSession(HttpServletRequest request,
			HttpServletResponse response, DataObject data) throws Exception
	{
		String widgetsSessionIdStr = data.getString("widgetsSessionIdJSONArrayStr");

		JSONObject json;
		Iterator it = null;
		String widgetSessionId = null;

		//删除参数传过来的json字符串中的所有对象
		if (widgetsSessionIdStr != null && !"".equals(widgetsSessionIdStr))
		{
			// getSession(false) avoids creating a new session just to delete from it; with no
			// session there is nothing to remove, so the call returns at once.
			HttpSession httpSession = request.getSession(false);

			if (null == httpSession)//session已被清除
			{
				return null;
			}

			//解析传过来的json字符串
			json = new JSONObject(widgetsSessionIdStr);
			// Only the keys of the parsed JSON object are used and the values are ignored; for
			// example {"w1":1,"w2":1} removes the session objects w1 and w2.
			it = json.keys();
			while (it.hasNext())// 遍历json字符串
			{
				widgetSessionId = (String) it.next();
				// Empty keys are skipped so that no removal is attempted with a blank id.
				if (widgetSessionId != null && !"".equals(widgetSessionId))
				{
					SessionUtil.removeObject(request, widgetSessionId);
				}
			}
		}
		return null;
	}

}
