/*
 * Process-wide singleton that keeps the most recently set Activity through a weak reference, so
 * holding it does not stop a destroyed activity from being garbage collected.
 */
package cn.com.solvovex.mhsc.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 保存最近一个onResume的Activity（BaseApplication在每个Activity恢复时设置）。
 */
public class ActivityHolder {
    private static final ActivityHolder instance = new ActivityHolder();
    private WeakReference<Activity> activity;

    public static ActivityHolder getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        // Null both before the first setActivity call and after the referenced activity has been
        // collected.
        return activity == null ? null : activity.get();
    }
}
