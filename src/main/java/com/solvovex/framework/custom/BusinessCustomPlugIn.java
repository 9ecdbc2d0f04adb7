package com.solvovex.framework.custom;

import com.solvovex.framework.common.BusinessNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.log.LogHandler;
import com.solvovex.framework.plugin.AppPlugIn;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * The application's customisations of the framework, started from AppPlugin.xml: it sets itself on
 * BusinessCustomHandler. The application's version is its deployment stamp
 * (bpzone.app_process_deploy_stamp) read at start; once the stamp in the database differs, a newer
 * deployment runs and this one no longer does planned work.
 */
public class BusinessCustomPlugIn extends AppPlugIn implements BusinessCustomInterface
{
	private String appVersion;

	@Override
	public void addContent(ServletContextEvent context, String name)
	{
		try
		{
			appVersion = readDeployStamp();
		}
		catch (AppException e)
		{
			LogHandler.saveException(e);
		}
		new BusinessCustomHandler().setBusinessCustomInterface(this);
	}

	private String readDeployStamp() throws AppException
	{
		Sql stampSql = new Sql();
		stampSql.setSql("select appprocessdeploystamp, sefcoreprocessdeploystamp from bpzone.app_process_deploy_stamp where appid = ?");
		stampSql.setString(1, BusinessNames.APPID);
		DataStore ds = stampSql.executeQuery();
		if (ds == null || ds.rowCount() == 0)
		{
			return null;
		}
		return ds.getInt(0, "appprocessdeploystamp") + "." + ds.getInt(0, "sefcoreprocessdeploystamp");
	}

	public void getCustomSafterFilter(HttpServletRequest request, HttpServletResponse response, FilterChain chain) throws IOException,
			ServletException
	{
		chain.doFilter(request, response);
	}

	public ModelAndView handleApplicationException(DataObject data) throws Exception
	{
		return new ModelAndView("/jsp/errorPage.jsp", "message", data.getString("message"));
	}

	public String getAppVersion()
	{
		return appVersion;
	}

	public boolean checkAppVersion() throws Exception
	{
		return appVersion != null && appVersion.equals(readDeployStamp());
	}
}
