/*
 * Image helpers; toRound wraps a bitmap as a drawable clipped to a circle.
 */
package cn.com.solvovex.library.android.utils.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * 图片处理
 */
public class BitmapUtils {

    /**
     * 圆形头像
     */
    public static RoundedBitmapDrawable toRound(Context context, Bitmap bitmap) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        // The corner radius becomes half the shorter side, so only a square bitmap gives a full
        // circle.
        drawable.setCircular(true);
        return drawable;
    }
}
