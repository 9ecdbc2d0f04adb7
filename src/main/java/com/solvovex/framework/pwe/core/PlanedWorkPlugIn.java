package com.solvovex.framework.pwe.core;

import com.solvovex.framework.log.LogHandler;
import com.solvovex.framework.plugin.AppPlugIn;

import javax.servlet.ServletContextEvent;

/**
 * Starts the planned-work engine (the Quartz scheduler of the planned works) when the web
 * application starts; listed in AppPlugin.xml.
 */
public class PlanedWorkPlugIn extends AppPlugIn
{
	@Override
	public void addContent(ServletContextEvent context, String name)
	{
		try
		{
			PlanedWorkEngine.getInstance().init();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			LogHandler.saveException("计划任务引擎启动失败：" + e.getMessage());
		}
	}
}
