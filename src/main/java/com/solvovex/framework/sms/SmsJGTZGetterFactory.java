package com.solvovex.framework.sms;

import com.solvovex.framework.common.GlobalNames;
import com.solvovex.framework.exception.AppException;

/**
 * Gives the institution ladder (JGTZ) under which SMS templates are looked up: from the class
 * named by GlobalNames.SMSJGTZCLASS (a public getJGTZ(String)), or else the institution itself.
 */
public class SmsJGTZGetterFactory
{
	private static final SmsJGTZGetterFactory instance = new SmsJGTZGetterFactory();

	public static SmsJGTZGetterFactory getInstance()
	{
		return instance;
	}

	public String getJGTZ(String biz) throws AppException
	{
		if (GlobalNames.SMSJGTZCLASS == null || GlobalNames.SMSJGTZCLASS.length() == 0)
		{
			return biz;
		}
		try
		{
			Object getter = Class.forName(GlobalNames.SMSJGTZCLASS).newInstance();
			return (String) getter.getClass().getMethod("getJGTZ", String.class).invoke(getter, biz);
		}
		catch (Exception e)
		{
			throw new AppException("获取机构梯子出错:" + e);
		}
	}
}
