package cn.com.solvovex.mhsc.utils.log;

/**
 * 日志输出，与Logger2相同（日志已关闭）。
 */
public class Logger extends Logger2 {
}
