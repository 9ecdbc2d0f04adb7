package com.solvovex.framework.log4j;

import javax.servlet.ServletContext;

/**
 * Sets up log4j for the web application from its context-params (log4jConfigLocation,
 * log4jRefreshInterval, log4jExposeWebAppRoot), through Spring's Log4jWebConfigurer.
 */
public class Log4jWebConfigurer
{
	public static void initLogging(ServletContext servletContext)
	{
		org.springframework.web.util.Log4jWebConfigurer.initLogging(servletContext);
	}

	public static void shutdownLogging(ServletContext servletContext)
	{
		org.springframework.web.util.Log4jWebConfigurer.shutdownLogging(servletContext);
	}
}
