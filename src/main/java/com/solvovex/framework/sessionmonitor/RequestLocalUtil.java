/*
 * Reads the request bound to the current thread from Spring's request attributes; outside a
 * request-bound thread currentRequestAttributes throws IllegalStateException instead of returning
 * null.
 */
package com.solvovex.framework.sessionmonitor;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * The request the current thread is serving.
 */
public class RequestLocalUtil
{
	public static HttpServletRequest getRequest()
	{
		return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
	}
}
