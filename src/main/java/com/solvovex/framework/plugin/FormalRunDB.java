/*
 * Static flag telling whether the current database is the production one, set by
 * FormalRunDBPlugin. While the flag is unset, the check throws an AppException carrying the
 * recorded load error, so a missing setting is never read as false.
 */
package com.solvovex.framework.plugin;

import com.solvovex.framework.exception.AppException;

public class FormalRunDB
{

	private static Boolean Formal_Run_DB;
	private static String errMsg = "";

	public static Boolean isFormalRunDB() throws AppException
	{
		if (Formal_Run_DB != null && Formal_Run_DB)
		{
			return true;
		}
		else if (Formal_Run_DB != null && !Formal_Run_DB)
		{
			return false;
		}
		else
		{
			throw new AppException(errMsg);
		}
	}

	public static void setErrMsg(String errMsg)
	{
		FormalRunDB.errMsg = errMsg;
	}

	public static void setFormalRunDB(Boolean b)
	{
		Formal_Run_DB = b;
	}
}
