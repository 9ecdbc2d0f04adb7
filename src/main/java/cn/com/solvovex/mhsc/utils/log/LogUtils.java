/*
 * Adds two verbose-level aliases to Logger2; both forward the tag and message unchanged to
 * Logger2.verbose.
 */
package cn.com.solvovex.mhsc.utils.log;

/**
 * 日志输出，与Logger2相同（日志已关闭）。
 */
public class LogUtils extends Logger2 {
    public static void logVerbose(String tag, String message) {
        verbose(tag, message);
    }

    public static void v(String tag, String message) {
        verbose(tag, message);
    }
}
