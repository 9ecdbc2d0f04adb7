// Stand-in for AutoLayout (com.zhy:autolayout), which no registry serves: scales the px values a
// view was laid out with from the design size (the manifest meta-data design_width and
// design_height) to the screen size. With no design size in the manifest the scale is 1.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class AutoUtils {
    public static final int WIDTH = 1, HEIGHT = 2, TEXTSIZE = 4, PADDING = 8, MARGIN = 16;
    public static final int BASE_WIDTH = 1, BASE_HEIGHT = 2, BASE_DEFAULT = 3;

    private static float scaleX = 0, scaleY = 0;
    /** Views already scaled, so that a view recycled through convertView is scaled once. */
    private static final Map<View, Boolean> scaled = Collections.synchronizedMap(new WeakHashMap<View, Boolean>());

    public static void auto(View view) {
        auto(view, WIDTH | HEIGHT | TEXTSIZE | PADDING | MARGIN, BASE_DEFAULT);
    }

    /** Scales the attributes named by the flags in attrs, against the width or height base. */
    public static void auto(View view, int attrs, int base) {
        if (view == null || scaled.put(view, Boolean.TRUE) != null) return;
        init(view.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if ((attrs & WIDTH) != 0 && lp.width > 0) lp.width = scale(lp.width, base, true);
            if ((attrs & HEIGHT) != 0 && lp.height > 0) lp.height = scale(lp.height, base, false);
            if ((attrs & MARGIN) != 0 && lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) lp;
                mp.leftMargin = scale(mp.leftMargin, base, true);
                mp.rightMargin = scale(mp.rightMargin, base, true);
                mp.topMargin = scale(mp.topMargin, base, false);
                mp.bottomMargin = scale(mp.bottomMargin, base, false);
            }
            view.setLayoutParams(lp);
        }
        if ((attrs & PADDING) != 0) {
            view.setPadding(scale(view.getPaddingLeft(), base, true), scale(view.getPaddingTop(), base, false),
                    scale(view.getPaddingRight(), base, true), scale(view.getPaddingBottom(), base, false));
        }
        if ((attrs & TEXTSIZE) != 0) textSize(view, base);
    }

    /** Scales the view and, through its children, the whole tree below it. */
    public static void autoSize(View view) {
        auto(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) autoSize(group.getChildAt(i));
        }
    }

    public static void autoTextSize(View view, int base) {
        if (view == null) return;
        init(view.getContext());
        textSize(view, base);
    }

    private static void textSize(View view, int base) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * (base == BASE_HEIGHT ? scaleY : scaleX));
        }
    }

    private static int scale(int px, int base, boolean horizontal) {
        float s = base == BASE_WIDTH ? scaleX : base == BASE_HEIGHT ? scaleY : horizontal ? scaleX : scaleY;
        return px <= 0 ? px : Math.max(1, Math.round(px * s));
    }

    private static synchronized void init(Context context) {
        if (scaleX > 0) return;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int designWidth = 0, designHeight = 0;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                designWidth = meta.getInt("design_width");
                designHeight = meta.getInt("design_height");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        scaleX = designWidth > 0 ? dm.widthPixels / (float) designWidth : 1f;
        scaleY = designHeight > 0 ? dm.heightPixels / (float) designHeight : 1f;
    }
}
