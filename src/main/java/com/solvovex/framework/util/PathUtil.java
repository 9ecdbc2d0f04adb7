/*
 * Builds file-system paths and a request URL for a web application. When the servlet context gives
 * a real path, that path is used with subPath added; otherwise the location comes from the class
 * loader's resource root with its last directories removed. getRemotePath rebuilds the
 * application's absolute URL from the request.
 */
package com.solvovex.framework.util;

import java.io.File;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

public class PathUtil {
    public static String WEBPATHSEPARATOR = "/";

    public PathUtil() {
    }

    public static String getLocationPath(ServletContext context, String subPath) {
        String location = "";
        // Under the servlet API, getRealPath may return null, e.g. when the application is served
        // from an unexpanded archive.
        if (context.getRealPath("") != null) {
            location = context.getRealPath("") + subPath;
        } else {
            String classPath = PathUtil.class.getClassLoader().getResource("").getPath();
            String osName = System.getProperty("os.name");
            // On Windows the resource path begins with a slash before the drive letter, so that
            // slash is dropped.
            if (osName.toUpperCase().indexOf("WINDOWS") != -1 && classPath.substring(0, 1).equalsIgnoreCase(WEBPATHSEPARATOR)) {
                classPath = classPath.substring(1);
            }

            String[] parts = classPath.split(WEBPATHSEPARATOR);
            StringBuffer buffer = new StringBuffer();

            // split drops trailing empty strings, so /opt/app/WEB-INF/classes/ gives the parts "",
            // opt, app, WEB-INF and classes; the last two parts are skipped and the final
            // separator is cut, which yields /opt/app.
            for(int i = 0; i < parts.length - 2; ++i) {
                buffer.append(parts[i] + File.separator);
            }

            location = buffer.substring(0, buffer.lastIndexOf(File.separator));
        }

        return location;
    }

    public static String getRealPath(ServletContext context, String subPath) {
        String path = "";
        if (context.getRealPath("") != null) {
            path = (context.getRealPath("") + subPath).replaceAll("\\\\", WEBPATHSEPARATOR);
        } else {
            // Three cuts at the last slash remove the trailing slash and then two directories, so
            // /opt/app/WEB-INF/classes/ becomes /opt/app before subPath is added.
            path = PathUtil.class.getClassLoader().getResource("").getPath();
            path = path.substring(0, path.lastIndexOf(WEBPATHSEPARATOR));
            path = path.substring(0, path.lastIndexOf(WEBPATHSEPARATOR));
            path = path.substring(0, path.lastIndexOf(WEBPATHSEPARATOR));
            path = path + subPath;
        }

        return path;
    }

    public static String getRemotePath(HttpServletRequest request, String subPath) {
        String path = request.getServerName();
        int port = request.getServerPort();
        // The result is scheme, "://", server name, ":", port, context path and subPath; the port
        // is always written, even when it is the scheme's default.
        path = request.getScheme() + "://" + path;
        path = path + ":" + port;
        path = path + request.getContextPath();
        path = path + subPath;
        return path;
    }
}
