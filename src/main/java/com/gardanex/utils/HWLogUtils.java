/*
 * i, e and v each take a tag and message, copy DEBUG into a local and write nothing.
 */
package com.gardanex.utils;

public class HWLogUtils {

    private static boolean DEBUG = true;

    // 日志输出已关闭，只读取开关
    public static void i(String tag,String msg){
        boolean debug = DEBUG;
    }

    public static void e(String tag,String msg){
        boolean debug = DEBUG;
    }

    public static void v(String tag,String msg){
        boolean debug = DEBUG;
    }
}
