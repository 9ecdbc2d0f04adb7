/*
 * Extends log.Logger2 and adds logDebug and logVerbose, which forward to the inherited debug and
 * verbose. The nested Logger2 re-exposes the same class under this name.
 */
package cn.com.solvovex.mhsc.utils;

import cn.com.solvovex.mhsc.utils.log.Logger2;

/**
 * 日志输出，与Logger2相同（日志已关闭）。
 */
public class LogUtils2 extends Logger2 {

    public static class Logger2 extends cn.com.solvovex.mhsc.utils.log.Logger2 {
    }

    public static void logDebug(String tag, String message) {
        debug(tag, message);
    }

    public static void logVerbose(String tag, String message) {
        verbose(tag, message);
    }
}
