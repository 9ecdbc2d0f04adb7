/*
 * Ties logging to the web application's lifecycle by asking Log4jWebConfigurer to start logging
 * when the servlet context starts and to shut it down when the context is destroyed.
 */
package com.solvovex.framework.log4j;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class Log4jConfigListener implements ServletContextListener
{
    // Public methods
    public void contextDestroyed(ServletContextEvent event)
    {
        Log4jWebConfigurer.shutdownLogging(event.getServletContext());
    }

    public void contextInitialized(ServletContextEvent event)
    {
        Log4jWebConfigurer.initLogging(event.getServletContext());
    }
}
