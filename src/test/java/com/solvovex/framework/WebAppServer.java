package com.solvovex.framework;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import com.solvovex.apps.process.ProcessDemo;
import com.solvovex.framework.deployConfig.DeployPluginNames;

import org.apache.catalina.Context;
import org.apache.catalina.loader.WebappLoader;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;
import org.h2.tools.Server;

/**
 * Runs the web application in an embedded Tomcat 9: src/main/webapp is laid out as an exploded
 * application in target/sef (its classes come from the class path; each test fork has its own folder,
 * -Dsef.work), served at /sef. main starts it
 * on port 8080 (or -Dsef.port), publishes the example processes (ProcessDemo) unless it is a front end
 * (-DDEPLOY_AS_FE=true -DBE_ADDRESS=... -Dsef.db.url=its back end's database), serves its database over TCP to such a
 * front end on -Dsef.db.port where given, and waits; tests start it once on a free port.
 */
public class WebAppServer
{
	private static Tomcat tomcat;

	public static void main(String[] args) throws Exception
	{
		start(Integer.getInteger("sef.port", 8080));
		if (!DeployPluginNames.isDeployAsFe())
		{
			ProcessDemo.publish();
		}
		if (System.getProperty("sef.db.port") != null)
		{
			Server.createTcpServer("-tcpPort", System.getProperty("sef.db.port")).start();
		}
		System.out.println("sef started: http://127.0.0.1:" + port() + "/sef/");
		tomcat.getServer().await();
	}

	/** Starts the application once; later calls return the running one. */
	public static synchronized Tomcat start(int port) throws Exception
	{
		if (tomcat != null)
		{
			return tomcat;
		}
		String work = System.getProperty("sef.work", "target");
		Path webapp = Paths.get(work, "sef");
		copy(Paths.get("src/main/webapp"), webapp);
		Files.createDirectories(webapp.resolve("WEB-INF/classes"));
		Tomcat t = new Tomcat();
		t.setBaseDir(new File(work, "tomcat").getAbsolutePath());
		t.setPort(port);
		t.getConnector();
		Context ctx = t.addWebapp("/sef", webapp.toAbsolutePath().toString());
		ctx.setParentClassLoader(WebAppServer.class.getClassLoader());
		WebappLoader loader = new WebappLoader();
		loader.setDelegate(true);
		ctx.setLoader(loader);
		StandardJarScanner scanner = (StandardJarScanner) ctx.getJarScanner();
		scanner.setScanClassPath(false);
		scanner.setScanManifest(false);
		t.start();
		tomcat = t;
		return t;
	}

	public static int port()
	{
		return tomcat.getConnector().getLocalPort();
	}

	/** The application's base URL, ending in "/". */
	public static String url() throws Exception
	{
		start(0);
		return "http://127.0.0.1:" + port() + "/sef/";
	}

	private static void copy(Path from, Path to) throws IOException
	{
		try (Stream<Path> paths = Files.walk(from))
		{
			for (Path p : (Iterable<Path>) paths::iterator)
			{
				Path target = to.resolve(from.relativize(p).toString());
				if (Files.isDirectory(p))
				{
					Files.createDirectories(target);
				}
				else
				{
					Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}
}
