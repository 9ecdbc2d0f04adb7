package com.solvovex.framework.plugin;

import com.solvovex.framework.util.Sql;

import javax.servlet.ServletContextEvent;

/**
 * A startup plug-in listed in xml/frameAppPlugin.xml: AppContextPlugIn creates it and calls
 * addContent with the entry's name when the web application starts.
 */
public abstract class AppPlugIn
{
	protected Sql sql = new Sql();

	public abstract void addContent(ServletContextEvent context, String name);
}
