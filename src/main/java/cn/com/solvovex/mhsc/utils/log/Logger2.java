/*
 * Static logging facade: verbose, debug and info have empty bodies, logThrowable returns on both
 * paths, and error prints a stack trace only when enabled, which starts false and has no setter
 * here.
 */
package cn.com.solvovex.mhsc.utils.log;

import android.util.Log;

// Logging is switched off: these methods produce no output.
    public class Logger2 {
	private static boolean enabled =false;
	private static int logLevel = Log.WARN;

	public Logger2() {
	}

	public static void logThrowable(Throwable ex) {
		if (logLevel > Log.WARN) {
			return;
		}
	}

	public static void verbose(String tag, String message) {
	}

	public static void debug(String tag, String message) {
	}

	public static void info(String tag, String message) {
	}

	public static void error(String tag, String message, Exception ex) {
		if (enabled) {
			ex.printStackTrace();
		}
	}
}
