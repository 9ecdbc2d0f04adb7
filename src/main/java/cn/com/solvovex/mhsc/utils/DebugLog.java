package cn.com.solvovex.mhsc.utils;

/**
 * 日志输出类，当前各方法不输出任何内容。
 */
public class DebugLog {

    /**
     * debug 调试日志
     *
     * @param subTag 日志标记
     * @param msg    日志内容
     */
    public static void logDebug(String subTag, String msg) {
    }

    /**
     * info 相关信息日志
     *
     * @param subTag 日志标记
     * @param msg    日志内容
     */
    public static void logInfo(String subTag, String msg) {
    }

    /**
     * warn 警告日志
     *
     * @param subTag 日志标记
     * @param msg    日志内容
     */
    public static void logWarning(String subTag, String msg) {
    }
}
