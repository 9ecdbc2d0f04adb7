/*
 * Backs two session console pages. openSessionMonitor counts the sessions in the servlet context
 * attribute "sessions" and lists the nodes under the first node of a SessionItemsEnumTree.
 * entreSessionMonitorLeaf shows one attribute of the caller's own session. Both build a DataObject
 * and forward it to a JSP under GlobalNames.DEFAULT_BIZ.
 */
package com.solvovex.framework.sessionmonitor;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.workFlow.BizDispatchControler;

import java.io.Serializable;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.web.servlet.ModelAndView;

/**
 * The session monitor (sessionMonitor.do): the live sessions kept by SEFSessionListener, the
 * attributes of the caller's session (SessionItemsEnumTree) and one attribute's value.
 */
public class SessionMonitorController extends BizDispatchControler
{
	public ModelAndView openSessionMonitor(HttpServletRequest request, HttpServletResponse response, DataObject para) throws Exception
	{
		SessionItemsEnumTree tree = new SessionItemsEnumTree();
		// init adds the nodes that expand(0) reads; expand(0) then returns the children of the
		// first node.
		tree.init(para);
		DataObject data = new DataObject();
		// Expects a Set stored under "sessions" in the servlet context.
		data.put("sessioncount", ((Set<?>) request.getSession().getServletContext().getAttribute("sessions")).size());
		data.put("items", tree.expand(0));
		return forward(GlobalNames.DEFAULT_BIZ, "/jsp/sessionmonitor/sessionMonitor.jsp", data);
	}

	public ModelAndView entreSessionMonitorLeaf(HttpServletRequest request, HttpServletResponse response, DataObject para) throws Exception
	{
		HttpSession session = request.getSession();
		Object value = session.getAttribute(para.getString("sessionattrid"));
		DataObject data = new DataObject();
		data.put("sessionattrid", para.getString("sessionattrid"));
		data.put("valuetype", value == null ? "null" : value.getClass().getName());
		// A null value counts as serializable; a missing attribute shows type "null" and value
		// "null".
		data.put("serializable", value == null || value instanceof Serializable ? "1" : "0");
		data.put("value", String.valueOf(value));
		return forward(GlobalNames.DEFAULT_BIZ, "/jsp/sessionmonitor/sessionItem.jsp", data);
	}
}
