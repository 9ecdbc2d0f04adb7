/*
 * Sends business hooks to one pluggable BusinessCustomInterface kept in a static field. The
 * instance setter writes that static field, so configuring any handler instance changes what every
 * static caller uses. Each static method checks for null. With no implementation it falls back:
 * the filter hook does nothing, the exception handler and the version return null, and the version
 * check returns false.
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

public class BusinessCustomHandler {
	
	/**
	 * Shared by all instances and static methods, and the last setter call replaces any earlier
	 * implementation.
	 */
	public static BusinessCustomInterface businessCustomInterface;
	
	public BusinessCustomInterface getBusinessCustomInterface() {
		return businessCustomInterface;
	}

	public void setBusinessCustomInterface(BusinessCustomInterface businessCustomInterface) {
		BusinessCustomHandler.businessCustomInterface = businessCustomInterface;
	}

	/**
	 * With no implementation set, this returns without touching chain, so passing the request on
	 * is up to the implementation.
	 */
	public static void getCustomSafterFilter(HttpServletRequest request, HttpServletResponse response, FilterChain chain)throws IOException, ServletException{
		if(businessCustomInterface != null){
			businessCustomInterface.getCustomSafterFilter(request, response, chain);
		}
	}
	public static ModelAndView handleApplicationException(DataObject DataObject) throws Exception {
		
		if(businessCustomInterface == null) return null;
		
		return businessCustomInterface.handleApplicationException(DataObject);
		
		
	}
	public static String getAppVersion() throws AppException, BusinessException {
		if(businessCustomInterface == null) return null;
		return businessCustomInterface.getAppVersion();
	}
	/**
	 * With no implementation the check reports false, the same as a version that does not pass.
	 */
	public static boolean checkAppVersion() throws Exception {
		if(businessCustomInterface == null) return false;
		return businessCustomInterface.checkAppVersion();
	}
}
