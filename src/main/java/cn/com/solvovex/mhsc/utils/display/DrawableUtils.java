/*
 * Loads drawables by resource id through ContextCompat, which hides API-level differences. from is
 * the same as getDrawable, and createBackgroundDrawable returns a mutated drawable.
 */
package cn.com.solvovex.mhsc.utils.display;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * 按资源id取Drawable
 */
public class DrawableUtils {
    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable from(Context context, int resId) {
        return getDrawable(context, resId);
    }

    /**
     * 取一个新的可单独修改的Drawable，用作背景
     */
    public static Drawable createBackgroundDrawable(Context context, int resId) {
        Drawable drawable = getDrawable(context, resId);
        // Drawables from one resource share constant state. mutate gives this one its own, so
        // changing its tint or alpha does not affect other views using the same resource; a null
        // result passes through as null.
        return drawable == null ? null : drawable.mutate();
    }
}
