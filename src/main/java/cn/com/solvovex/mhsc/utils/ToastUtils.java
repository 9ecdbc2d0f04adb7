/*
 * Adds a static show that forwards to the inherited showShortToast; the private constructor
 * prevents instances from outside.
 */
package cn.com.solvovex.mhsc.utils;

import android.content.Context;

/**
 * 短提示，同ToastUtils2
 */
public class ToastUtils extends ToastUtils2 {

    private ToastUtils(Context context) {
        super(context);
    }

    public static void show(String content) {
        showShortToast(content);
    }
}
