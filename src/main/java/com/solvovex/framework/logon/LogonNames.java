/*
 * Holds the mutable, initially empty class name that LogonHandler loads by reflection.
 */
package com.solvovex.framework.logon;

public class LogonNames
{
    /**
     * 登录类的全路径
     */
    public static String LOGONCLASS_FULLNAME = "";
}
