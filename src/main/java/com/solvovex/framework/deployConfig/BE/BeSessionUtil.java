/*
 * Reads and writes two stores tied to a servlet request: plain HttpSession attributes (the "Alone"
 * methods) and a property map inside a CurrentUser held in the session. The CurrentUser is found
 * under a session attribute whose name comes from the request's __usersession_uuid parameter, or
 * failing that the request attribute of the same name. Each public interface method hands off to
 * one private helper. Every user-scoped helper resolves the user through getUser and throws
 * AppException when none is found. Both put helpers pass the value through SerializeUtil before
 * storing it.
 */
package com.solvovex.framework.deployConfig.BE;

import com.solvovex.framework.deployConfig.SerializeUtil;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.SessionUtilInterface;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Holds no fields; each call resolves the session and user afresh from the request it is given.
 */
public class BeSessionUtil implements SessionUtilInterface {
	/**
	 * session中key为“key”的对象是否存在
	 */
	private boolean containsObjectInSession(HttpServletRequest request,
			String key) throws AppException {
		// Per the servlet API, getSession() creates a session when none exists, so the answer
		// rests on the attribute lookup; a key never set reads as false.
		HttpSession session = request.getSession();

		return session != null && session.getAttribute(key) != null;
	}

	/**
	 * key为“key”的对象在user中是否存在
	 */
	private boolean containsObjectInUser(HttpServletRequest request, String key)
			throws AppException {
		CurrentUser user = this.getUser(request);

		// User-scoped checks throw instead of returning false when no user is attached to the
		// session.
		if (user == null) {
			throw new AppException("session中用户不存在！");
		}

		return user.containsProperty(key);
	}

	/**
	 * 获取session中user对象
	 */
	private CurrentUser getCurrentUser(HttpServletRequest request)
			throws AppException {
		// The request parameter takes precedence; only a null or empty parameter falls back to the
		// request attribute of the same name.
		String user_session_uuid = request.getParameter("__usersession_uuid");

		// getSession(false) does not create a session, so a request without one yields null here.
		HttpSession session = request.getSession(false);

		if (user_session_uuid == null || "".equals(user_session_uuid)) {
			user_session_uuid = (String) request
					.getAttribute("__usersession_uuid");

			// The uuid is checked before the session, so a request with neither parameter nor
			// attribute throws even when it has no session.
			if (user_session_uuid == null || "".equals(user_session_uuid)) {
				throw new AppException("当前请求中【" + request.getServletPath()
						+ "】【" + request.getRequestURL() + "】没有附带"
						+ "__usersession_uuid参数！");
			}
		}

		// 没有session时视为用户不存在
		if (session == null) {
			return null;
		}

		// The uuid value is itself the name of the session attribute holding the CurrentUser; e.g.
		// uuid abc reads session attribute abc, giving null if nothing is stored there.
		return (CurrentUser) session.getAttribute(user_session_uuid);
	}

	/**
	 * session中获取key为“key”的对象
	 */
	private Object getObjectFromSession(HttpServletRequest request, String key)
			throws AppException {
		HttpSession session = request.getSession();

		return session.getAttribute(key);
	}

	/**
	 * 获取key为“key”的对象在user中value值
	 */
	private Object getObjectFromUser(HttpServletRequest request, String key)
			throws AppException {
		CurrentUser user = this.getUser(request);

		if (user == null) {
			throw new AppException("session中用户不存在！");
		}

		return user.getValue(key);
	}

	/**
	 * 在session中放入key为“key”、value为“value”对象
	 */
	private void putObjectToSession(HttpServletRequest request, String key,
			Object value) throws AppException {
		// Validation runs before the session is touched, so if it throws, nothing is stored.
		SerializeUtil.validObjectSerializable(value, null);

		HttpSession session = request.getSession();

		session.setAttribute(key, value);
	}

	/**
	 * 在user中放入key为“key”、value为“value”的键值对
	 */
	private void putObjectToUser(HttpServletRequest request, String key,
			Object value) throws AppException {
		// Runs before the user lookup, so a value that fails validation is reported ahead of a
		// missing user.
		SerializeUtil.validObjectSerializable(value, null);

		CurrentUser user = this.getUser(request);

		if (user == null) {
			throw new AppException("session中用户不存在！");
		}

		user.setProperty(key, value);
	}

	/**
	 * 从session中删除key为“key”的对象
	 */
	private void removeObjectFromSession(HttpServletRequest request, String key)
			throws AppException {
		HttpSession session = request.getSession();

		session.removeAttribute(key);
	}

	/**
	 * 从user中删除key为“key”的对象
	 */
	private void removeObjectFromUser(HttpServletRequest request, String key)
			throws AppException {
		CurrentUser user = this.getUser(request);

		if (user == null) {
			throw new AppException("session中用户不存在！");
		}

		user.removeProperty(key);
	}

	/**
	 * key为“key”的对象在user中是否存在
	 */
	@Override
	public boolean containsObject(HttpServletRequest request, String key)
			throws AppException {
		return this.containsObjectInUser(request, key);
	}

	/**
	 * session中key为“key”的对象是否存在
	 */
	@Override
	public boolean containsObjectAlone(HttpServletRequest request, String key)
			throws AppException {
		return this.containsObjectInSession(request, key);
	}

	/**
	 * 获取key为“key”的对象在user中value值
	 */
	@Override
	public Object getObject(HttpServletRequest request, String key)
			throws AppException {
		return this.getObjectFromUser(request, key);
	}

	/**
	 * session中获取key为“key”的对象
	 */
	@Override
	public Object getObjectAlone(HttpServletRequest request, String key)
			throws AppException {
		return this.getObjectFromSession(request, key);
	}

	/**
	 * 获取session中user对象
	 */
	@Override
	public CurrentUser getUser(HttpServletRequest request) throws AppException {
		return this.getCurrentUser(request);
	}

	/**
	 * session中的user是否存在
	 */
	@Override
	public boolean isUserExist(HttpServletRequest request) throws AppException {
		// Calls getCurrentUser directly, so a request lacking __usersession_uuid throws
		// AppException rather than returning false; only a missing session or an empty attribute
		// slot gives false.
		return this.getCurrentUser(request) != null ? true : false;
	}

	/**
	 * 在user中放入key为“key”、value为“value”的键值对
	 */
	@Override
	public void putObject(HttpServletRequest request, String key, Object value)
			throws AppException {
		this.putObjectToUser(request, key, value);
	}

	/**
	 * 在session中放入key为“key”、value为“value”对象
	 */
	@Override
	public void putObjectAlone(HttpServletRequest request, String key,
			Object value) throws AppException {
		this.putObjectToSession(request, key, value);
	}

	/**
	 * 从user中删除key为“key”的对象
	 */
	@Override
	public void removeObject(HttpServletRequest request, String key)
			throws AppException {
		this.removeObjectFromUser(request, key);
	}

	/**
	 * 从session中删除key为“key”的对象
	 */
	@Override
	public void removeObjectAlone(HttpServletRequest request, String key)
			throws AppException {
		this.removeObjectFromSession(request, key);
	}
}
