package com.solvovex.framework.workFlow;

import com.solvovex.framework.systemmonitor.ActiveThread;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.SessionUtil;
import com.solvovex.framework.util.database.TransactionManager;

import java.util.Enumeration;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.servlet.ModelAndView;

/**
 * The controllers' base: Spring's MultiActionController whose actions take the request's
 * parameters (and uploaded files) as a DataObject, but for the action's name and the session key.
 * Each request is registered with the system monitor as an active thread, and a transaction it
 * leaves open is rolled back at its end.
 */
public abstract class MultiActionController extends org.springframework.web.servlet.mvc.multiaction.MultiActionController
{
	@Override
	protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String userName = "";
		try
		{
			userName = SessionUtil.getUser(request).getUsername();
		}
		catch (Exception e)
		{
			// not logged on
		}
		ActiveThread.openThread(request.getRequestURI() + "?method=" + request.getParameter("method"), userName,
				request.getRemoteAddr());
		boolean ok = false;
		try
		{
			ModelAndView mv = super.handleRequestInternal(request, response);
			ok = true;
			return mv;
		}
		finally
		{
			TransactionManager.releaseTransactions();
			ActiveThread.closingThread(ok);
		}
	}

	@Override
	protected void bind(HttpServletRequest request, Object command) throws Exception
	{
		if (!(command instanceof DataObject))
		{
			super.bind(request, command);
			return;
		}
		DataObject data = (DataObject) command;
		Enumeration<?> names = request.getParameterNames();
		while (names.hasMoreElements())
		{
			String name = (String) names.nextElement();
			// the request's own keys (the action's name, the user's session key) are no data of the action
			if (!"method".equals(name) && !"__usersession_uuid".equals(name))
			{
				data.put(name, request.getParameter(name));
			}
		}
		if (request instanceof MultipartHttpServletRequest)
		{
			MultipartHttpServletRequest multipart = (MultipartHttpServletRequest) request;
			for (Iterator<String> it = multipart.getFileNames(); it.hasNext();)
			{
				String name = it.next();
				data.put(name, multipart.getFile(name));
			}
		}
	}
}
