/*
 * Runs at web application startup and reads xml/frameAppPlugin.xml under the web root. For each
 * child element, in document order, it loads the class named by the className attribute through
 * reflection and calls its addContent(ServletContextEvent, String), passing the element's name
 * attribute as the app id. In FE deployment, elements whose loadableInFe attribute is false are
 * skipped. A failing plugin is printed and logged and the next one still runs, but a parse failure
 * stops all loading. Shutdown does nothing.
 */
package com.solvovex.framework.plugin;

import com.solvovex.framework.deployConfig.DeployPluginNames;
import com.solvovex.framework.log.LogHandler;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.Iterator;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/** servlet上下文监听器。 */
public class AppContextPlugIn implements ServletContextListener
{
	/**
	 * Derives the web root from the class loader's root resource path; for example
	 * /srv/app/WEB-INF/classes/ becomes /srv/app/, giving /srv/app/xml/frameAppPlugin.xml. URL
	 * decoding turns %20 into a space, and a path without WEB-INF is used unchanged.
	 */
	private String getFrameAppPluginPath()
	{
		String rootPath=Thread.currentThread().getContextClassLoader().getResource("/").getPath();
		int index=rootPath.indexOf("WEB-INF");
		if(index>=0) rootPath=rootPath.substring(0,index);
		String path = URLDecoder.decode(rootPath + "xml/frameAppPlugin.xml");

		return path;
	}

	public void contextDestroyed(ServletContextEvent context)
	{
	}

	public void contextInitialized(ServletContextEvent context)
	{
		readXmlFileAndLoad(context);
	}

	/**
	 * The target class needs a public no-argument constructor and a public
	 * addContent(ServletContextEvent, String). Any failure is caught here, so one broken plugin
	 * does not block the rest.
	 */
	public void execute(ServletContextEvent context, String appID, String className)
	{
		Object[] params =
		{ context, appID };

		Class classType = null;

		Object obj = null;
		Method method = null;
		Class[] paramTypes1 =
		{ ServletContextEvent.class, String.class };

		try
		{
			classType = Class.forName(className);
			obj = classType.newInstance();
			method = classType.getMethod("addContent", paramTypes1);
			method.invoke(obj, params);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			LogHandler.saveException(e.getMessage());
		}
	}

	public void readXmlFileAndLoad(ServletContextEvent context)
	{
		SAXReader saxReader = new SAXReader();

		Element rootElement = null;
		Document doc = null;
		String filePath = getFrameAppPluginPath();

		File resultFile = new File(filePath);

		try
		{
			doc = saxReader.read(resultFile);
			rootElement = doc.getRootElement();
			Iterator rootIter = rootElement.elementIterator();

			while (rootIter.hasNext())
			{
				Element oneAppPlugin = (Element) rootIter.next();
				// The attribute defaults to true when it is absent; parseBoolean turns any value
				// other than a case-insensitive "true" into false.
				if (DeployPluginNames.isDeployAsFe()){
					boolean loadableInFe = true;
					if (oneAppPlugin.attributeValue("loadableInFe") != null)
						loadableInFe = Boolean.parseBoolean(oneAppPlugin
								.attributeValue("loadableInFe"));
					if (loadableInFe)
						execute(context, oneAppPlugin.attributeValue("name"), oneAppPlugin.attributeValue("className"));
				}else	
					execute(context, oneAppPlugin.attributeValue("name"), oneAppPlugin.attributeValue("className"));
			}

		}
		catch (DocumentException e)
		{
			e.printStackTrace();
			LogHandler.saveException(e.getMessage());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			LogHandler.saveException(e.getMessage());
		}
	}
}
