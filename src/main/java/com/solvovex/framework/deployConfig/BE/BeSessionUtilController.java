/*
 * Exposes session operations as request handlers, each answering over HTTP with a text body. Every
 * handler reads its own key name from inputData, calls the static SessionUtil method of the same
 * name, and writes the outcome. Booleans are written as true or false, looked-up objects as the
 * string from SerializeUtil.serialize, and puts and removes as true. An AppException is logged and
 * its stack trace text becomes the body instead, written as GBK. Every handler returns null, so no
 * view is rendered.
 */
package com.solvovex.framework.deployConfig.BE;

import com.solvovex.framework.deployConfig.SerializeUtil;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.log.LogHandler;
import com.solvovex.framework.util.ActionUtil;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.SessionUtil;
import com.solvovex.framework.workFlow.BizDispatchControler;

import java.io.CharArrayWriter;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class BeSessionUtilController extends BizDispatchControler {
	/**
	 * Renders the exception's printStackTrace output, including any causes, into a string held in
	 * memory.
	 */
	private String getErrorStack(Exception e) {
		CharArrayWriter cw = new CharArrayWriter();
		PrintWriter pw = new PrintWriter(cw, true);
		e.printStackTrace(pw);
		return cw.toString();
	}

	/**
	 * 服务端供调用：key为“key”的对象在user中是否存在
	 */
	public ModelAndView containsObject(HttpServletRequest request,
			HttpServletResponse response, DataObject inputData) throws AppException {
		try {
			String containsObjectKey = inputData.getString("containsObjectKey");
			// The result goes out as the plain text true or false.
			ActionUtil.writeMessageToResponse(response, Boolean
					.toString(SessionUtil.containsObject(request, containsObjectKey)));
		} catch (AppException e) {
			// Only AppException is caught here; the stack trace text replaces the normal body, so
			// a caller must tell it apart from true or false by its content.
			LogHandler.saveException(e);
			// Error text uses the GBK overload, while successful results use the two-argument
			// call.
			ActionUtil.writeMessageToResponse(response, getErrorStack(e),"GBK");
		}
		// Returning null tells Spring MVC that no view is to be rendered, since the response body
		// is already written.
		return null;
	}

	/**
	 * 服务端供调用：session中key为“key”的对象是否存在
	 */
	public ModelAndView containsObjectAlone(HttpServletRequest request,
			HttpServletResponse response, DataObject inputData) throws Exception {
		try {
			// Each handler reads its own input key name; here it is containsObjAloneKey, not
			// containsObjectKey.
			String containsObjAloneKey = inputData.getString("containsObjAloneKey");
			ActionUtil.writeMessageToResponse(response, Boolean
					.toString(SessionUtil.containsObjectAlone(request,
							containsObjAloneKey)));
		} catch (AppException e) {
			LogHandler.saveException(e);
			ActionUtil.writeMessageToResponse(response, getErrorStack(e),"GBK");
		}
		return null;
	}

	/**
	 * 服务端供调用：获取key为“key”的对象在user中value值
	 */
	public ModelAndView getObject(HttpServletRequest request,
			HttpServletResponse response, DataObject inputData) throws AppException {
		try {
			String getObjkey = inputData.getString("getObjkey");
			// The value is turned into a string by SerializeUtil.serialize so that any object can
			// travel in the text response.
			ActionUtil.writeMessageToResponse(response, SerializeUtil
					.serialize(SessionUtil.getObject(request, getObjkey)));
		} catch (AppException e) {
			LogHandler.saveException(e);
			ActionUtil.writeMessageToResponse(response, getErrorStack(e),"GBK");
		}
		return null;
	}

	/**
	 * 服务端供调用：session中获取key为“key”的对象
	 */
	public ModelAndView getObjectAlone(HttpServletRequest request,
			HttpServletResponse response, DataObject inputData) throws Exception {
		try {
			String getObjkey = inputData.getString("getObjkey");
			ActionUtil.writeMessageToResponse(response, SerializeUtil
					.serialize(SessionUtil.getObjectAlone(request, getObjkey)));
		} catch (AppException e) {
			LogHandler.saveException(e);
			ActionUtil.writeMessageToResponse(response, getErrorStack(e),"GBK");
		}
		return null;
	}

	/**
	 * 服务端供调用：获取session中user对象
	 */
	public ModelAndView getUser(HttpServletRequest request,
			HttpServletResponse response, DataObject inputData) throws AppException {
		try {
			// The whole CurrentUser is serialized into the response.
			ActionUtil.writeMessageToResponse(response, SerializeUtil
					.serialize(SessionUtil.getUser(request)));
		} catch (AppException e) {
			LogHandler.saveException(e);
			ActionUtil.writeMessageToResponse(response, getErrorStack(e),"GBK");
		}
		return null;
	}

	/**
	 * 服务端供调用：session中的user是否存在
	 */
	public ModelAndView isUserExist(HttpServletRequest request,
			HttpServletResponse response, DataObject inputData) throws AppException {
		try {
			ActionUtil.writeMessageToResponse(response, Boolean
					.toString(SessionUtil.isUserExist(request)));
		} catch (AppException e) {
			LogHandler.saveException(e);
			ActionUtil.writeMessageToResponse(response, getErrorStack(e),"GBK");
		}
		return null;
	}

	/**
	 * 服务端供调用：在user中放入key为“key”、value为“value”的键值对
	 */
	public ModelAndView putObject(HttpServletRequest request,
			HttpServletResponse response, DataObject inputData) throws AppException {
		try {
			String objPutKey = inputData.getString("objPutKey");
			// objBase64Str carries the value in SerializeUtil's serialized form; it is
			// deserialized before storing, the reverse of what getObject sends back.
			String objBase64Str = inputData.getString("objBase64Str");	
			SessionUtil.putObject(request, objPutKey, SerializeUtil
					.deserialize(objBase64Str));
			// true is written only after the store call returns without throwing.
			ActionUtil.writeMessageToResponse(response, "true");
		} catch (AppException e) {
			LogHandler.saveException(e);
			ActionUtil.writeMessageToResponse(response, getErrorStack(e),"GBK");
		}
		return null;
	}

	/**
	 * 服务端供调用：在session中放入key为“key”、value为“value”对象
	 */
	public ModelAndView putObjectAlone(HttpServletRequest request,
			HttpServletResponse response, DataObject inputData) throws Exception {
		try {
			String objPutKey = inputData.getString("objPutKey");
			String objBase64Str = inputData.getString("objBase64Str");	
			SessionUtil.putObjectAlone(request, objPutKey, SerializeUtil
					.deserialize(objBase64Str));
			ActionUtil.writeMessageToResponse(response, "true");
		} catch (AppException e) {
			LogHandler.saveException(e);
			ActionUtil.writeMessageToResponse(response, getErrorStack(e),"GBK");
		}
		return null;
	}

	/**
	 * 服务端供调用：从user中删除key为“key”的对象
	 */
	public ModelAndView removeObject(HttpServletRequest request,
			HttpServletResponse response, DataObject inputData) throws AppException {
		try {
			// The key arrives as removeObjKey, while removeObjectAlone reads removeObjAloneKey.
			String removeObjKey = inputData.getString("removeObjKey");
			SessionUtil.removeObject(request, removeObjKey);
			ActionUtil.writeMessageToResponse(response, "true");
		} catch (AppException e) {
			LogHandler.saveException(e);
			ActionUtil.writeMessageToResponse(response, getErrorStack(e),"GBK");
		}
		return null;
	}

	/**
	 * 服务端供调用：从session中删除key为“key”的对象
	 */
	public ModelAndView removeObjectAlone(HttpServletRequest request,
			HttpServletResponse response, DataObject inputData) throws Exception {
		try {
			String removeObjAloneKey = inputData.getString("removeObjAloneKey");
			SessionUtil.removeObjectAlone(request, removeObjAloneKey);
			ActionUtil.writeMessageToResponse(response, "true");
		} catch (AppException e) {
			LogHandler.saveException(e);
			ActionUtil.writeMessageToResponse(response, getErrorStack(e),"GBK");
		}
		return null;
	}
}
