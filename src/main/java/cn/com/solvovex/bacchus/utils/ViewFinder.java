/*
 * Static shortcuts for findViewById on an activity or a view.
 */
package cn.com.solvovex.bacchus.utils;

import android.app.Activity;
import android.view.View;

/**
 * 查找控件
 */
public class ViewFinder {

    public static View findView(Activity activity, int id) {
        return activity.findViewById(id);
    }

    public static View findView(View view, int id) {
        return view.findViewById(id);
    }
}
