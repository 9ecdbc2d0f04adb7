package cn.com.solvovex.pandora.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * 界面工具
 */
public class UIUtils {

    /**
     * 控件所在的Activity，找不到时为null
     */
    public static Activity getActivityFromView(View view) {
        return getActivityFromContext(view.getContext());
    }

    public static Activity getActivityFromContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
