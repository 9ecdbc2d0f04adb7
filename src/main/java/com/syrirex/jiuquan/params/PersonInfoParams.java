/*
 * Holds the current person's record number, face mode, name and ID number as process-wide static
 * fields, which clearInfo resets together.
 */
package com.syrirex.jiuquan.params;

/**
 * 用戶信息
 *
 */
public class PersonInfoParams {
    public static long sysNo;  //獲取或創建sysNo使用
    public static int sysCode;  //當前人臉模式
    public static String p_name;
    public static String p_id;  //姓名、身份证号

    //清除个人信息记录
    public static void clearInfo(){
        sysNo = 0;
        p_name = null;
        p_id = null;
        sysCode = 0;
    }

}
