/*
 * Reads sewPlugin.xml, either from the classpath or from dwconf<WEB_APP> depending on CONFIGINWAR,
 * and copies the engine flags into GlobalNames. It then decides the cache mode, standalone or a
 * Hazelcast cluster whose address comes from a configured SQL query. When INIT_SEW_ENGINE is set,
 * it creates the process engine and loads the run-zone info. The cache mode is settled before the
 * engine is created, and any error is logged rather than thrown.
 */
package com.solvovex.framework.plugin;

import com.solvovex.apps.process.engine.ProcessEngineAPI;
import com.solvovex.apps.process.engine.RunZoneInfo;
import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.log.LogHandler;
import com.solvovex.framework.util.DataStore;
import com.solvovex.framework.util.Sql;

import java.io.File;
import java.util.Iterator;

import javax.servlet.ServletContextEvent;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/** 流程引擎启动插拔件。 */
public class SEWEnginePlugin extends AppPlugIn
{
	/**
	 * 功能：根据standalone字段以及hazelcast地址配置表，设置环境变量
	 * 
	 */
	private void configCache(boolean standalone, String hazelcastAddressSql)
	{
		// Cluster mode is chosen only when standalone is false, the SQL is non-empty, it returns
		// at least one row, and that row's HAZELCAST_ADDRESS is non-empty. Every other outcome
		// falls back to standalone; for example, a query that returns no rows gives
		// CACHE_STANDALONE true.
		try
		{
			if (standalone)
			{
				GlobalNames.CACHE_STANDALONE = true;
				return;
			}

			if (hazelcastAddressSql == null || "".equals(hazelcastAddressSql))
			{
				GlobalNames.CACHE_STANDALONE = true;
				return;
			}

			Sql sql = new Sql();
			sql.setSql(hazelcastAddressSql);
			DataStore ds = sql.executeQuery();
			if (ds.rowCount() == 0)
			{
				GlobalNames.CACHE_STANDALONE = true;
				return;
			}

			String hazelcastAddress = ds.getString(0, "HAZELCAST_ADDRESS");
			if (hazelcastAddress == null || "".equals(hazelcastAddress))
			{
				GlobalNames.CACHE_STANDALONE = true;
				return;
			}

			GlobalNames.CACHE_STANDALONE = false;
			GlobalNames.HAZELCAST_ADDRESS = hazelcastAddress;
		}
		catch (AppException e)
		{
			// Only AppException is caught here. A query failure falls back to standalone and
			// clears any previously set address.
			GlobalNames.CACHE_STANDALONE = true;
			GlobalNames.HAZELCAST_ADDRESS = "";
		}

	}

	/** 创建流程引擎。 */
	@Override
	public void addContent(ServletContextEvent context, String appID)
	{
		Document doc = null;
		SAXReader saxReader = new SAXReader();
		String hazelcastAddressSql = null;

		// If reading the file fails, doc stays null, and the following block then fails at
		// getRootElement, so none of the settings below are applied.
		try
		{
			if ("true".equals(GlobalNames.CONFIGINWAR))
			{
				doc = saxReader.read(SEWEnginePlugin.class.getResource("/sewPlugin.xml"));
			}
			else
			{
				File resultFile = new File("dwconf" + GlobalNames.WEB_APP + "/sewPlugin.xml");
				doc = saxReader.read(resultFile);
			}

		}
		catch (Exception e)
		{
			LogHandler.saveException("sewPlugin.xml不存在，无法加载");
			LogHandler.saveException(e);
			e.printStackTrace();
		}

		try
		{
			/*
			 * 以下代码段从xml文件中读取配置参数设置GlobalNames类中的静态变量。
			 */
			Element rootElement = doc.getRootElement();

			Iterator rootIter = rootElement.elementIterator();

			// The cache stays standalone unless a CACHE_STANDALONE element says otherwise.
			boolean standaloneCache = true;

			while (rootIter.hasNext())
			{
				Element partElement = (Element) rootIter.next();
				String name = partElement.attributeValue("name");
				String value = partElement.attributeValue("value");

				if ("INIT_SEW_ENGINE".equalsIgnoreCase(name))
				{
					// parseBoolean ignores case, and a missing or other value gives false.
					GlobalNames.INIT_SEW_ENGINE = Boolean.parseBoolean(value);
				}
				else if ("USERNAME_PWD_ENCRYPTED".equalsIgnoreCase(name))
				{
					GlobalNames.SEW_USERNAME_PWD_ENCRYPTED = Boolean.parseBoolean(value);
				}
				else if ("CACHE_STANDALONE".equalsIgnoreCase(name))
				{
					// The endsWith test is case-sensitive, so "true" keeps standalone mode while
					// "TRUE" or "false" switches to cluster mode.
					if (value.endsWith("true"))
					{
						standaloneCache = true;
					}
					else
					{
						standaloneCache = false;
					}
				}
				else if ("HAZELCAST_ADDRESS_SQL".equalsIgnoreCase(name))
				{
					hazelcastAddressSql = value;
				}
				else if ("SUPPORT_RWTS".equalsIgnoreCase(name))
				{
					GlobalNames.SUPPORT_RWTS = Boolean.parseBoolean(value);
				}
				else if ("CONFIRM_WHEN_ABORT".equalsIgnoreCase(name))
				{
					GlobalNames.CONFIRM_WHEN_ABORT = Boolean.parseBoolean(value);
				}
			}

			/*
			 * 以下代码段根据standaloneCache及数据库中的hazelcast地址设置缓存模式。
			 */
			configCache(standaloneCache, hazelcastAddressSql);

			// The engine starts only after the cache mode is settled, and run-zone info is loaded
			// only after the engine exists.
			if (GlobalNames.INIT_SEW_ENGINE)
			{
				ProcessEngineAPI.createProcessEngine();
				RunZoneInfo.loadRunZoneInfo();
			}
		}
		catch (Exception e)
		{
			LogHandler.saveException("sewPlugin.xml加载过程出现异常");
			LogHandler.saveException(e);
			e.printStackTrace();
		}
	}

}
