// Stand-in for AndroidUtilCode (com.blankj:utilcode), served only as an AndroidX build that does
// not fit the support-library app: shows a short toast in the app's context.
package com.blankj.utilcode.util;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(final CharSequence text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The running Application, found through the platform's ActivityThread as utilcode does. */
    static final class Utils {
        static Application getApp() {
            try {
                Class<?> thread = Class.forName("android.app.ActivityThread");
                return (Application) thread.getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
