/*
 * Reads /framePlugin.xml from the classpath and copies the WEB_APP, CONFIGINWAR, DEBUGMODE,
 * LOGON_CLASSPATH and APPID settings into static fields, which later plugins such as
 * AppCustomPlugin and SEWEnginePlugin read. Validation errors are not thrown to the caller. They
 * are stored in DebugModeConfig, so they surface when getDebugMode is called.
 */
package com.solvovex.framework.plugin;

import com.solvovex.framework.common.BusinessNames;
import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.dwsso.DwssoNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.log.LogHandler;

import java.util.Iterator;

import javax.servlet.ServletContextEvent;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/** 框架初始化插拔件。 */
public class FramePlugIn extends AppPlugIn
{
	@Override
	public void addContent(ServletContextEvent context, String appID)
	{

		Document doc = null;
		SAXReader saxReader = new SAXReader();

		// Records whether a DEBUGMODE node was seen, because that node is required.
		boolean debugMode_flag = false;

		try
		{
			doc = saxReader.read(FramePlugIn.class.getResource("/framePlugin.xml"));
		}
		catch (Exception e)
		{
			LogHandler.saveException("framePlugin.xml不存在，无法加载");
			e.printStackTrace();
		}

		//根据doc读取配置信息，并加入全局变量GlobalNames
		try
		{
			// A read failure has already been logged above; throwing here sends the reason into
			// DebugModeConfig's message.
			if (doc == null)
			{
				throw (new AppException("framePlugin.xml不存在或无法解析，无法加载"));
			}

			Element rootElement = doc.getRootElement();

			Iterator rootIter = rootElement.elementIterator();

			while (rootIter.hasNext())
			{
				Element partElement = (Element) rootIter.next();
				String name = partElement.attributeValue("name");
				String value = partElement.attributeValue("value");

				// Names are matched ignoring case, unknown names are ignored, and a later
				// duplicate overwrites an earlier value.
				if ("WEB_APP".equalsIgnoreCase(name))
					GlobalNames.WEB_APP = value;
				else if ("CONFIGINWAR".equalsIgnoreCase(name))
					GlobalNames.CONFIGINWAR = value;
				else if ("DEBUGMODE".equalsIgnoreCase(name))
				{
					debugMode_flag = true;

					if (value.equalsIgnoreCase("true"))
					{
						DebugModeConfig.setDebugMode(true);
						GlobalNames.DEBUGMODE = true;
					}
					else if (value.equalsIgnoreCase("false"))
					{
						DebugModeConfig.setDebugMode(false);
						GlobalNames.DEBUGMODE = false;
					}
					else
					{
						// An invalid value ends the loop, so elements after it are not read; for
						// example, an APPID placed after DEBUGMODE="yes" is never set.
						throw (new AppException("framePlugin.xml文件中【name】为【DEBUGMODE】的节点对应的【value】值为【" + value + "】,合法值为\"true\"或\"false！\""));
					}
				}
				else if ("LOGON_CLASSPATH".equalsIgnoreCase(name))
					DwssoNames.LOGON_CLASS = value;
				else if ("APPID".equalsIgnoreCase(name))
					BusinessNames.APPID = value;

			}

			if (!debugMode_flag)
			{
				throw (new AppException("framePlugin.xml文件中不存在【name】为【DEBUGMODE】的节点，请添加！！"));
			}

		}
		catch (AppException e)
		{
			// Only AppException is caught here; the message becomes the one DebugModeConfig throws
			// while its flag is still unset.
			DebugModeConfig.setErrMsg(e.getMessage());
		}

	}

}
