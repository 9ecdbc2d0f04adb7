/*
 * Stores a login name and password in one named SharedPreferences file through PrefUtils. The
 * password is Base64-encoded on write and decoded on read, so an absent password decodes from ""
 * to an empty string.
 */
package cn.com.solvovex.library.android.utils.sp;

import android.content.Context;
import android.util.Base64;

/**
 * 封装SharePreferences,访问方便
 * 使用示例: 存取登录用的用户名，登录密码
 *
 */
public class FastPref {

  private static final String TAG = "Debug_" + FastPref.class.getSimpleName();

  private static final String SP_NAME = "LITCHI_SP";

  /**
   * 清空SharePreferences
   */
  public static void clearSp(Context context) {
    // clear uses apply, which writes asynchronously, while the setters go through
    // PrefUtils.putString, which commits synchronously.
    PrefUtils.getInstance(context, SP_NAME).getSp().edit().clear().apply();
  }

  public static String getName(Context context) {
    return PrefUtils.getInstance(context, SP_NAME).getString("name", "");
  }

  public static String getPwd(Context context) {
    return new String(Base64.decode(PrefUtils.getInstance(context, SP_NAME).getString("pwd", ""), Base64.DEFAULT));
  }

  public static void setName(Context context, String name) {
    PrefUtils.getInstance(context, SP_NAME).putString("name", name);
  }

  public static void setPwd(Context context, String pwd) {
    // getBytes and getPwd's new String both use the default charset, so the round trip matches on
    // one device; a null pwd throws.
    PrefUtils.getInstance(context, SP_NAME).putString("pwd", Base64.encodeToString(pwd.getBytes(), Base64.DEFAULT));
  }
}
