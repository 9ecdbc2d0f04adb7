/*
 * Hooks an application supplies to the framework: a filter step, the page for an application
 * error, and its version together with a check of that version. BusinessCustomPlugIn is one
 * implementation.
 */
package com.solvovex.framework.custom;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.DataObject;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * An application's customisations of the framework, set on BusinessCustomHandler.
 */
public interface BusinessCustomInterface
{
	void getCustomSafterFilter(HttpServletRequest request, HttpServletResponse response, FilterChain chain) throws IOException,
			ServletException;

	ModelAndView handleApplicationException(DataObject data) throws Exception;

	String getAppVersion() throws AppException, BusinessException;

	/**
	 * In BusinessCustomPlugIn, true means the version read at start still matches the database.
	 */
	boolean checkAppVersion() throws Exception;
}
