/*
 * Declares session access keyed by the current request: the user, and get, put, contains and
 * remove for stored objects. Each of the four has a shared and an Alone form, so an entry must be
 * read, tested and removed with the same form it was stored with.
 */
package com.solvovex.framework.util;

import com.solvovex.framework.exception.AppException;

import javax.servlet.http.HttpServletRequest;

/**
 * Session storage of the web application; "Alone" entries are kept apart from the shared ones.
 */
public interface SessionUtilInterface
{
	CurrentUser getUser(HttpServletRequest request) throws AppException;

	boolean isUserExist(HttpServletRequest request) throws AppException;

	Object getObject(HttpServletRequest request, String key) throws AppException;

	Object getObjectAlone(HttpServletRequest request, String key) throws AppException;

	void putObject(HttpServletRequest request, String key, Object obj) throws AppException;

	void putObjectAlone(HttpServletRequest request, String key, Object obj) throws AppException;

	boolean containsObject(HttpServletRequest request, String key) throws AppException;

	boolean containsObjectAlone(HttpServletRequest request, String key) throws AppException;

	void removeObject(HttpServletRequest request, String key) throws AppException;

	void removeObjectAlone(HttpServletRequest request, String key) throws AppException;
}
