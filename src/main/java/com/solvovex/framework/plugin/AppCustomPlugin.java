/*
 * Acts as a plugin that loads a further list of plugins. It reads AppPlugin.xml into an ordered
 * name-to-className map, then instantiates each class and calls its addContent with the entry
 * name. The file location comes from GlobalNames.CONFIGINWAR and WEB_APP, which FramePlugIn fills,
 * so FramePlugIn must run first. The appID argument is not used.
 */
package com.solvovex.framework.plugin;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.deployConfig.DeployPluginNames;
import com.solvovex.framework.log.LogHandler;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.servlet.ServletContextEvent;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class AppCustomPlugin extends AppPlugIn {
	@Override
	public void addContent(ServletContextEvent context,String appID){
		
		LinkedHashMap<String,String> resultMap = readXmlFile();
		execute(context,resultMap);
	}
	
	/**
	 * Iterating the LinkedHashMap keeps the order of the XML file. Each class that fails to load
	 * or run is logged and skipped, and the loop continues.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void execute(ServletContextEvent context,LinkedHashMap<String,String> resultMap){
			Iterator<String> keys = resultMap.keySet().iterator();
			Class classType = null;
			Object obj = null;
			Method method = null;
			Class [] paramTypes1 = {ServletContextEvent.class,String.class};
			String key = null;
			while(keys.hasNext()){
				key = keys.next();
				String value = resultMap.get(key);
				Object  [] params = {context,key};
				try{
					classType = Class.forName(value);
					obj = classType.newInstance();
					method = classType.getMethod("addContent",paramTypes1);
					method.invoke(obj,params);
				}catch(Exception e){
					e.printStackTrace();
					LogHandler.saveException(e.getMessage());
				}
			}
	}
	
	@SuppressWarnings("rawtypes")
	public LinkedHashMap<String,String> readXmlFile(){
		SAXReader saxReader = new SAXReader();
		Element rootElement = null;
		Document doc = null;
		// If two elements share a name, the later className replaces the earlier one but keeps the
		// first entry's position in the order.
		LinkedHashMap<String,String> resultMap = new LinkedHashMap<String,String>();
		try{
			// Only the exact string "true" selects the classpath copy. Otherwise, with WEB_APP
			// "/myapp", the file is dwconf/myapp/AppPlugin.xml relative to the working directory.
			if("true".equals(GlobalNames.CONFIGINWAR)){
				doc = saxReader.read(AppCustomPlugin.class.getResource("/AppPlugin.xml"));
				} 
			else{
				File resultFile = new File("dwconf"+GlobalNames.WEB_APP+"/AppPlugin.xml");
				doc = saxReader.read(resultFile);
			}
			rootElement = doc.getRootElement();
			Iterator rootIter = rootElement.elementIterator();
			while(rootIter.hasNext()){
				
				Element oneAppPlugin = (Element)rootIter.next();
				// In FE deployment, an element with loadableInFe other than "true"
				// (case-insensitive) is left out of the map; when the attribute is missing, the
				// element is included.
				if (DeployPluginNames.isDeployAsFe()){
					boolean loadableInFe = true;
					if (oneAppPlugin.attributeValue("loadableInFe") != null)
						loadableInFe = Boolean.parseBoolean(oneAppPlugin
								.attributeValue("loadableInFe"));
					if (loadableInFe)
						resultMap.put(oneAppPlugin.attributeValue("name"), oneAppPlugin.attributeValue("className"));
				}else	
					resultMap.put(oneAppPlugin.attributeValue("name"), oneAppPlugin.attributeValue("className"));
			}
		}catch(DocumentException e){
			e.printStackTrace();
			LogHandler.saveException(e.getMessage());
			
		}catch(Exception e){
			e.printStackTrace();
			LogHandler.saveException(e.getMessage());
		}
		// After a read or parse error the map holds whatever was collected before the error, often
		// nothing, so execute then starts fewer plugins or none.
		return resultMap;
		}	

		
}
