/*
 * Holds the debug-mode flag set by FramePlugIn and checks it against FormalRunDB before handing it
 * out. A production database must not run with debug mode on. If the flag was never set, the
 * stored load error is thrown.
 */
package com.solvovex.framework.plugin;

import com.solvovex.framework.exception.AppException;

/**功能：管理调试模式章节，带验证操作 */
public class DebugModeConfig
{

	private static Boolean debugMode;
	private static String errMsg = "";

	/**
	 * Outcomes: on a non-production database, true returns true and false returns false; on a
	 * production database, true throws and false returns false. An unset flag throws errMsg, and
	 * isFormalRunDB itself throws while its own flag is unset.
	 */
	public static Boolean getDebugMode() throws AppException
	{
		Boolean retValue = null;

		if (!FormalRunDB.isFormalRunDB())
		{
			if (debugMode != null && debugMode)
			{
				retValue = true;
			}
			else if (debugMode != null && !debugMode)
			{
				retValue = false;
			}
			else
			{
				throw new AppException(errMsg);
			}
		}
		else
		{
			if (FormalRunDB.isFormalRunDB())
			{
				if (debugMode != null && debugMode)
				{
					throw (new AppException("当前数据库库为正式库，【DEBUGMODE】不允许为true！请修改framePlugin.xml文件中【DEBUGMODE】的值为false！！"));
				}
				else if (debugMode != null && !debugMode)
				{
					retValue = false;
				}
				else
				{
					throw new AppException(errMsg);
				}
			}
		}

		return retValue;
	}

	public static void setDebugMode(Boolean b)
	{
		debugMode = b;
	}

	public static void setErrMsg(String errMsg)
	{
		DebugModeConfig.errMsg = errMsg;
	}

}
