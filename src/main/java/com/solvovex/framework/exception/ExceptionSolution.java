package com.solvovex.framework.exception;

/**
 * The advice shown under an application error on the error page.
 */
public class ExceptionSolution
{
	public static final String CONNECTDW = "请联系系统管理员。";

	public static final String NET = "网络连接异常，请检查网络后重试。";
}
