/*
 * Two static helpers: one turns a possibly null Integer into display text, the other reads the
 * default display's width in pixels, which NoticeDialog uses to size its window.
 */
package com.syrirex.jiuquan.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class CustomUtils {
    /**
     * null ==>空
     */
    public static String getNonNull(Integer integer) {
        if (integer == null) {
            // Null yields a single space, not an empty string, so 42 gives "42" and null gives "
            // ".
            return " ";
        } else {
            return String.valueOf(integer);
        }
    }

    /**获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
