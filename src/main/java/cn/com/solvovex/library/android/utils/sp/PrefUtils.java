/*
 * Package-private wrapper around one SharedPreferences file, held as a static instance.
 * getInstance keeps the file name in a static field. It builds a new instance when no name is
 * stored, when the requested name equals the stored one, or when no instance exists; otherwise it
 * returns the earlier instance. Every getter and setter reopens the file by name through getSp,
 * and each setter commits with its own editor.
 */
package cn.com.solvovex.library.android.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 封装单例
 */

class PrefUtils {

  private static PrefUtils instance;
  private static String spName;
  /**
   * The context from the latest construction; getSp resolves the file through it.
   */
  private Context context;

  private PrefUtils(String spName, Context context) {
    // The constructor writes the static name, which changes the file seen through any earlier
    // reference.
    PrefUtils.spName = spName;
    this.context = context;
  }

  static PrefUtils getInstance(Context context, String spName) {
    if (PrefUtils.spName == null || PrefUtils.spName.equals(spName) || instance == null) {
      instance = new PrefUtils(spName, context);
    }
    return instance;
  }

  boolean getBoolean(String name, boolean defValue) {
    return getSp().getBoolean(name, defValue);
  }

  int getInt(String name, int defValue) {
    return getSp().getInt(name, defValue);
  }

  long getLong(String name, long defValue) {
    return getSp().getLong(name, defValue);
  }

  /**
   * Opens the file in MODE_PRIVATE under the current static name; FastPref.clearSp edits through
   * this directly.
   */
  SharedPreferences getSp() {
    return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
  }

  String getString(String name, String defValue) {
    return getSp().getString(name, defValue);
  }

  void putBoolean(String name, boolean value) {
    getSp().edit().putBoolean(name, value).commit();
  }

  void putInt(String name, int value) {
    getSp().edit().putInt(name, value).commit();
  }

  void putLong(String name, long value) {
    getSp().edit().putLong(name, value).commit();
  }

  void putString(String name, String value) {
    // commit blocks until the write finishes, and its boolean result is dropped.
    getSp().edit().putString(name, value).commit();
  }

  void remove(String name) {
    getSp().edit().remove(name).commit();
  }

}
