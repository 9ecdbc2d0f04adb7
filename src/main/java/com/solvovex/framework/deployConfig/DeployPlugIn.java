/*
 * Loads the deploy-mode settings from deployPlugin.xml when the plug-in's addContent is invoked,
 * and stores them in the static fields of DeployPluginNames for the rest of the application to
 * read. Each child element of the root supplies a name and value attribute. A system property of
 * the same name overrides the value. Only DEPLOY_AS_FE, BE_ADDRESS and ENCRYPT_BE_ADDRESS are
 * acted on. Any failure is logged and printed instead of rethrown, so settings not yet reached
 * keep their defaults.
 */
package com.solvovex.framework.deployConfig;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.log.LogHandler;
import com.solvovex.framework.plugin.AppPlugIn;

import java.io.File;
import java.util.Iterator;

import javax.servlet.ServletContextEvent;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * <p>发布时的特殊配置项</p>
 * 通过设置deployPlugin.xml文件中的property(属性，参见框架中的deployPlugin.xml)<br>
 * 进行框架发布时的特殊配置(比如前后端分离模式下，前端部署时DEPLOY_AS_FE属性为true)
 * <br><br>
 * 程序中通过一下两个类使用上述的配置属性<br>
 * com.solvovex.framework.deployConfig.DeployPluginNames:属性的存取用<br>
 * com.solvovex.framework.deployConfig.SerializeUtil:用来处理存取session的序列化和反序列化过程，以适用于不同的部署方式
 */

public class DeployPlugIn extends AppPlugIn {
	public DeployPlugIn() {
    }

    @Override
    public void addContent(ServletContextEvent event,
                           String debugMode) {
        try {
        	SAXReader reader = new SAXReader();
        	// 不解析外部实体
        	reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        	reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        	Document document=null;
        	// Only the exact string "true" reads the file from the classpath root. Any other
        	// value, including null, reads it from the file system instead.
        	if("true".equals(GlobalNames.CONFIGINWAR)) {
        		document = reader.read(DeployPlugIn.class.getResource("/deployPlugin.xml"));
        	}else {
        		// A relative path, so it is resolved against the process working directory:
        		// "dwconf" followed by WEB_APP, then the file name.
        		document = reader.read(new File("dwconf"+GlobalNames.WEB_APP+"/deployPlugin.xml"));
        	}

            Element root = document.getRootElement();
            @SuppressWarnings("unchecked")
            Iterator<Element> iterator = root.elementIterator();
            String name, value;
            while (iterator.hasNext()) {
                Element element = iterator.next();
                name = element.attributeValue("name");
                // 同名的系统属性优先(例如同一台机器上作为FE启动: -DDEPLOY_AS_FE=true -DBE_ADDRESS=http://127.0.0.1:8080)
                value = System.getProperty(name, element.attributeValue("value"));
                // DEPLOY_AS_FE and BE_ADDRESS match in any letter case, while ENCRYPT_BE_ADDRESS
                // must match exactly. Unknown names are ignored, and a repeated name overwrites
                // the earlier setting.
                if ("DEPLOY_AS_FE".equalsIgnoreCase(name)) {
                    // parseBoolean yields true only for "true" in any case. A null, "yes" or "1"
                    // all give false.
                    boolean isDeployAsFront = Boolean.parseBoolean(value);
                    DeployPluginNames.setDeployAsFe(isDeployAsFront);
                }else if ("BE_ADDRESS".equalsIgnoreCase(name)) {
					DeployPluginNames.setBeAdress(value);
				}else if("ENCRYPT_BE_ADDRESS".equals(name)) {
                    boolean isEncryptBeAdress = Boolean.parseBoolean(value);
                    DeployPluginNames.setEncryptBeAdress(isEncryptBeAdress);
				}
            }
        } catch (Exception e) {
            // Settings applied before the failing element stay in effect. Later elements are not
            // read.
            LogHandler.saveException(e);
            e.printStackTrace();
        }
    }

}
