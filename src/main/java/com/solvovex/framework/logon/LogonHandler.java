/*
 * Static facade that forwards each logon call to one LogonInterface implementation, loaded by
 * reflection from the class name held in LogonNames.LOGONCLASS_FULLNAME. That name must be set
 * before the first call. The instance is created once and cached, and every later call reuses it.
 */
package com.solvovex.framework.logon;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.exception.BusinessException;
import com.solvovex.framework.util.CurrentUser;

public class LogonHandler 
{

	public LogonHandler()
	{

	}
	
	/**
	 * Cached implementation; stays null until the first successful lookup.
	 */
	private static LogonInterface logonI;
	
	
	public static String dEmpAuth(String siteId,String empId) throws AppException, BusinessException 
	{
		return getLogonImpl().dEmpAuth(siteId, empId);
	}

	public static String foundLoginName(String empId) throws AppException,
			BusinessException
	{
		return getLogonImpl().foundLoginName(empId);
	}

	public static String getJBJGName(String siteId) throws AppException, BusinessException 
	{
		return getLogonImpl().getJBJGName(siteId);
	}

	private static LogonInterface getLogonImpl() throws AppException 
	{
		try 
		{
			// A null or empty class name fails at once with an AppException that explains the
			// missing setting, instead of a reflection error.
			if(LogonNames.LOGONCLASS_FULLNAME == null || "".equals(LogonNames.LOGONCLASS_FULLNAME))
			{
				throw (new AppException("没有在【LogonNames.LOGONCLASS_FULLNAME】变量上配置【登录类的全路径】，请检查!"));
			}

			// Lazy creation without synchronization; once the instance is set, a later change to
			// the class name no longer selects a different implementation.
			if(logonI == null)
			{				
				logonI = (LogonInterface) Class.forName(LogonNames.LOGONCLASS_FULLNAME).newInstance();			
			}
			return logonI;
		} 
		catch (InstantiationException e) 
		{
			throw (new AppException(e));
		} 
		catch (IllegalAccessException e) 
		{
			throw (new AppException(e));
		} 
		catch (ClassNotFoundException e) 
		{
			throw (new AppException(e));
		}
	}

	public static CurrentUser getUser(String empId) throws AppException, BusinessException 
	{
		return getLogonImpl().getUser(empId);
	}

	public static CurrentUser getUserByNSCAKeyId(String id) throws AppException, BusinessException 
	{
		return getLogonImpl().getUserByNSCAKeyId(id);
	}

	public static void loadPermissions(CurrentUser user) throws AppException, BusinessException
	{
		getLogonImpl().loadPermissions(user);
	}

}
