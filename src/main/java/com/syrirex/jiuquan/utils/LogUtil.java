/*
 * Logging entry points that take a tag, a message and an optional Throwable. Every body is empty,
 * so a call only evaluates its arguments and writes nothing.
 */
package com.syrirex.jiuquan.utils;

/**
 * Logging facade; all methods are no-ops.
 */
public class LogUtil {
    public static boolean isDebug;

    public static void e(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void v(String tag, String msg) {
    }

    /**
     * The Throwable overloads ignore the exception as well, so no stack trace is written.
     */
    public static void e(String tag, String msg, Throwable tr) {
    }

    public static void w(String tag, String msg, Throwable tr) {
    }

    public static void d(String tag, String msg, Throwable tr) {
    }

    public static void i(String tag, String msg, Throwable tr) {
    }

    public static void v(String tag, String msg, Throwable tr) {
    }
}
