/*
 * Reads the context's current display metrics for the screen width in pixels and for converting sp
 * to pixels.
 */
package cn.com.solvovex.mhsc.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算
 */
public class DensityUtils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static float spToPx(Context context, float sp) {
        // scaledDensity includes the user's font scale: at density 2 with font scale 1.15, 10 sp
        // gives 23 px.
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }
}
