/*
 * Static logging helpers over android.util.Log with a shared default tag, a level threshold and a
 * start/elapsed timer. The lowercase methods compare mDebuggable with a level and delegate to the
 * uppercase methods, which take a tag. The uppercase methods write only when PRINT_LOG is true,
 * under one shared lock. With PRINT_LOG false, as set here, nothing reaches Log, yet the lowercase
 * helpers still build their strings and the timer still updates.
 */
package cn.com.solvovex.library.android.utils.log;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

/**
 * 日志工具封装类：启动计时、调试输出等。
 */
public class LogUtils {

  /**
   * A call at level L passes when mDebuggable >= L, so LEVEL_NONE at 0 admits nothing.
   */
  public static final int LEVEL_NONE = 0;
  public static final int LEVEL_VERBOSE = 1;
  public static final int LEVEL_DEBUG = 2;
  public static final int LEVEL_INFO = 3;
  public static final int LEVEL_WARN = 4;
  public static final int LEVEL_ERROR = 5;

  private static final boolean PRINT_LOG = false;

  /**
   * LEVEL_ERROR is the highest value, so every check passes; LEVEL_DEBUG (2) would let v and d
   * through and drop i, w and e.
   */
  private static int mDebuggable = LEVEL_ERROR;

  /**
   * Serializes Log calls across threads.
   */
  private static final Object mLogLock = new Object();

  private static String mTag = "sddw";

  /**
   * Set by msgStartTime and by each elapsed call; it is zero until then, so an elapsed call with
   * no start reports milliseconds since the epoch.
   */
  private static long mTimestamp;

  public static void d(String message) {
    if (mDebuggable >= LEVEL_DEBUG) {
      D(mTag, message);
    }
  }

  public static void e(String message) {
    if (mDebuggable >= LEVEL_ERROR) {
      E(mTag, message);
    }
  }

  /**
   * Reports the time since the last mark and resets the mark, e.g. a start at 1000 ms and elapsed
   * at 1250 gives 250, then a call at 1400 gives 150.
   */
  public static void elapsed(String message) {
    long now = System.currentTimeMillis();
    long elapsed = now - mTimestamp;
    mTimestamp = now;
    e("[Elapsed：" + elapsed + "]" + message);
  }

  public static void i(String message) {
    if (mDebuggable >= LEVEL_INFO) {
      I(mTag, message);
    }
  }

  public static void msgStartTime(String message) {
    mTimestamp = System.currentTimeMillis();
    // The timer resets even for an empty message; only the log line is skipped.
    if (!TextUtils.isEmpty(message)) {
      message = "[Started：" + mTimestamp + "]" + message;
      e(message);
    }
  }

  /**
   * A null or empty array prints nothing; each element is logged at info level with its index
   * between begin and end markers.
   */
  public static <T> void printArray(T[] array) {
    if (array != null && array.length >= 1) {
      int length = array.length;
      i("---begin---");
      for (int i = 0; i < length; i++) {
        i(i + ":" + String.valueOf(array[i]));
      }
      i("---end---");
    }
  }

  /**
   * Same as printArray, reading each index with get(i).
   */
  public static <T> void printList(List<T> list) {
    if (list != null && list.size() >= 1) {
      int length = list.size();
      i("---begin---");
      for (int i = 0; i < length; i++) {
        i(i + ":" + String.valueOf(list.get(i)));
      }
      i("---end---");
    }
  }

  public static void v(String message) {
    if (mDebuggable >= LEVEL_VERBOSE) {
      V(mTag, message);
    }
  }

  public static void w(String message) {
    if (mDebuggable >= LEVEL_WARN) {
      W(mTag, message);
    }
  }

  public static void e(Throwable t) {
    if (mDebuggable >= LEVEL_ERROR) {
      E(mTag, Log.getStackTraceString(t));
    }
  }

  public static void w(Throwable t) {
    if (mDebuggable >= LEVEL_WARN) {
      W(mTag, Log.getStackTraceString(t));
    }
  }

  /**
   * These two call Log directly rather than E or W, still gated by PRINT_LOG and the lock.
   */
  public static void e(String message, Throwable t) {
    if (mDebuggable >= LEVEL_ERROR) {
      if (PRINT_LOG) {
        synchronized (mLogLock) {
          Log.e(mTag, message, t);
        }
      }
    }
  }

  public static void w(String message, Throwable t) {
    if (mDebuggable >= LEVEL_WARN) {
      if (PRINT_LOG) {
        synchronized (mLogLock) {
          Log.w(mTag, message, t);
        }
      }
    }
  }

  /**
   * The uppercase forms ignore mDebuggable and use the caller's tag; ResponseDealer calls D this
   * way.
   */
  public static void E(String tag, String message) {
    if (PRINT_LOG) {
      synchronized (mLogLock) {
        Log.e(tag, message);
      }
    }
  }

  public static void D(String tag, String message) {
    if (PRINT_LOG) {
      synchronized (mLogLock) {
        Log.d(tag, message);
      }
    }
  }

  public static void V(String tag, String message) {
    if (PRINT_LOG) {
      synchronized (mLogLock) {
        Log.v(tag, message);
      }
    }
  }

  public static void W(String tag, String message) {
    if (PRINT_LOG) {
      synchronized (mLogLock) {
        Log.w(tag, message);
      }
    }
  }

  public static void E(String tag, String message, Exception e) {
    if (PRINT_LOG) {
      synchronized (mLogLock) {
        Log.e(tag, message, e);
      }
    }
  }

  public static void I(String tag, String message) {
    if (PRINT_LOG) {
      synchronized (mLogLock) {
        Log.i(tag, message);
      }
    }
  }
}
