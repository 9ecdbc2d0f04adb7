/*
 * Static front end for application logging. Each call goes to the Logger installed through setLog
 * when there is one, and otherwise to a commons-logging Log for this class. Debug, system debug,
 * system run, business and general messages are dropped unless their GlobalNames flag is set.
 * Warnings, exceptions and ASO records are always written. Logon and logoff always go to
 * commons-logging, and several overloads only wrap their arguments in a DataObject under the keys
 * "user" and "message".
 */
package com.solvovex.framework.log;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.Alert;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.CurrentUser;
import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.SessionUtil;

import java.io.CharArrayWriter;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LogHandler
{
	/**
	 * Static and null until setLog runs; every method checks it on each call, so a Logger
	 * installed later takes effect at once.
	 */
	private static Logger log;

	private static Log ServiceLog = LogFactory.getLog(LogHandler.class);

	public LogHandler()
	{
	}

	public static void log(String message)
	{
		if (GlobalNames.LOG_LOGSIGN)
		{
			if (log == null) {
				ServiceLog.info(message);
			}
			else {
				log.log(message);
			}
		}
	}

	public static void logLogoff(CurrentUser user) throws AppException
	{
		DataObject parameter = new DataObject();
		parameter.put("user", user);
		// Resolves to the DataObject overload, which rejects a missing user.
		LogHandler.logLogoff(parameter);
	}

	public static void logLogon(CurrentUser user) throws AppException
	{
		DataObject parameter = new DataObject();
		parameter.put("user", user);
		LogHandler.logLogon(parameter);

	}

	public static void saveASOLog(DataObject parameter) throws AppException
	{
		if (log == null)
		{
			// Logs the toString of the whole DataObject as the message.
			ServiceLog.info(parameter.toString());
		}
		else
		{
			log.logASOLog(parameter);
		}
	}

	/**
	 * 保存业务日志
	 */
	public static void saveBizLog(CurrentUser user, String message) throws AppException
	{
		if (GlobalNames.LOG_BUSINESSSIGN)
		{
			if (log == null)
			{
				ServiceLog.info(message);
			}
			else
			{
				DataObject parameter = new DataObject();
				parameter.put("user", user);
				parameter.put("message", message);
				log.logBusiness(parameter);
			}
		}
	}

	/**
	 * 保存调试日志
	 */
	public static void saveCustomDebug(String message)
	{
		if (GlobalNames.LOG_DEBUGSIGN)
		{
			if (log == null)
			{
				ServiceLog.info(message);
			}
			else
			{
				log.logDebug(message);
			}
		}
	}

	/**
	 * 保存异常日志
	 */
	public static void saveException(String message)
	{
		// An AppException from the Logger is printed to standard error and not passed on, so
		// callers never see this logging failure.
		try
		{
			if (log == null)
			{
				ServiceLog.error(message);
			}
			else
			{
				DataObject parameter = new DataObject();
				parameter.put("message", message);
				log.logException(parameter);
			}
		}
		catch (AppException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 保存系统调试日志
	 */
	public static void saveSystemDebug(String message)
	{
		if (GlobalNames.LOG_SYSDEBUGESIGN)
		{
			if (log == null)
			{
				ServiceLog.info(message);
			}
			else
			{
				log.logSysDebug(message);
			}
		}
	}

	/**
	 * 保存系统运行日志
	 */
	public static void saveSystemRun(String message)
	{
		if (GlobalNames.LOG_SYSRUNSIGN)
		{
			if (log == null)
			{
				ServiceLog.info(message);
			}
			else
			{
				log.logSysRun(message);
			}

		}
	}

	/**
	 * 保存警告日志
	 */
	public static void saveWarn(String message)
	{
		if (log == null)
		{
			ServiceLog.warn(message);
		}
		else
		{
			log.logWarn(message);
		}
	}

	/**
	 * An instance method that writes the static field, so whichever instance calls it last sets
	 * the Logger for all callers.
	 */
	public void setLog(Logger log)
	{
		LogHandler.log = log;
	}

	public static void logLogoff(DataObject parameter) throws AppException
	{
		CurrentUser user = (CurrentUser) parameter.getObject("user");
		// An absent "user" entry makes logon and logoff fail with AppException before anything is
		// logged.
		if (user == null)
		{
			throw new AppException("记录登陆系统日志时，用户信息为空");

		}
		// Goes to commons-logging even when a Logger is installed.
		ServiceLog.info(user.getUsername() + "退出系统");
	}

	public static void logLogon(DataObject parameter) throws AppException
	{
		CurrentUser user = (CurrentUser) parameter.getObject("user");
		if (user == null)
		{
			throw new AppException("记录登陆系统日志时，用户信息为空");
		}
		ServiceLog.info(user.getUsername() + "登陆系统");

	}

	public static void saveException(Throwable e)
	{
		try
		{
			String message = e.getMessage();
			if (log == null)
			{
				// Without a Logger, only the message is logged and the stack trace is dropped; a
				// null message is passed on as null.
				ServiceLog.error(message);
			}
			else
			{
				//获取堆栈信息
				CharArrayWriter caw = new CharArrayWriter();
				PrintWriter writer = new PrintWriter(caw, true);
				e.printStackTrace(writer);
				String stackMsg = caw.toString();
				// Joins message and stack into one string, where a null message becomes the text
				// "null", then goes through the String overload.
				saveException(message + "\n" + stackMsg);

			}
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}
	}

	public static void saveBizLog(HttpServletRequest request, String message) throws AppException
	{
		if (GlobalNames.LOG_BUSINESSSIGN)
		{
			if (log == null)
			{
				ServiceLog.info(message);
			}
			else
			{
				// Reached only with a Logger installed; with none, the user is never looked up.
				CurrentUser currentUser = SessionUtil.getUser(request);
				if (currentUser != null)
				{
					LogHandler.saveBizLog(currentUser, message);
				}
				else
				{
					Alert.isNull("request中的用户为空！");
				}
			}
		}
	}

	/**
	 * 记录业务日志
	 * 
	 * @param parameter 日志内容，message 为日志信息
	 */
	public static void saveBizLog(DataObject parameter) throws AppException
	{
		if (GlobalNames.LOG_BUSINESSSIGN)
		{
			if (log == null)
			{
				// Only the "message" entry is logged here, while the Logger path receives the
				// whole DataObject.
				ServiceLog.info(parameter.getString("message"));
			}
			else
			{
				log.logBusiness(parameter);
			}
		}
	}

	public static void saveException(DataObject parameter)
	{
		try
		{
			if (log == null)
			{
				ServiceLog.error(parameter.getString("message"));
			}
			else
			{
				log.logException(parameter);
			}
		}
		catch (AppException e)
		{
			e.printStackTrace();
		}
	}
}
