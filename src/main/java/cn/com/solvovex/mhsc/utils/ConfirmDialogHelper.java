/*
 * Shows a two-button confirmation dialog through one shared helper that remembers the most
 * recently supplied activity. getInstance rebinds the helper to the caller's activity on every
 * call. On the first call with a non-null activity, it also registers application-wide lifecycle
 * callbacks that clear the reference when the bound activity is destroyed. After that,
 * showConfirmDialog does nothing until getInstance binds a live activity again.
 */
package cn.com.solvovex.mhsc.utils;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class ConfirmDialogHelper {

    public static String TAG = "Debug_"+ ConfirmDialogHelper.class.getSimpleName();
    /**
     * getInstance rebinds this and the destroy callback sets it to null; showConfirmDialog reads
     * it at call time.
     */
    public BaseActivity activity;

    private ConfirmDialogHelper(BaseActivity activity){
        this.activity = activity;
    }

    //外部调用方法
    public void showConfirmDialog(String title, String message, String okString, String cancelString , final ConfirmListener listener){
        if(activity == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title).setMessage(message);
        builder.setPositiveButton(okString, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                listener.onConfirm();

            }
        });
        builder.setNegativeButton(cancelString, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                listener.onDeny();

            }
        });
        builder.create().show();
    }


    private static ConfirmDialogHelper instance;
    /**
     * Static, so the lifecycle callbacks are registered once per process rather than on every
     * getInstance call.
     */
    private static boolean releaseRegistered;

    public static ConfirmDialogHelper getInstance(BaseActivity activity) {
        if (instance==null){
            instance=new ConfirmDialogHelper(activity);
        }else{
            instance.activity = activity;
        }
        // A null activity still replaces the held one but cannot register the callbacks, because
        // the application is reached through it.
        if (!releaseRegistered && activity != null) {
            releaseRegistered = true;
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {}
                @Override
                public void onActivityStarted(Activity a) {}
                @Override
                public void onActivityResumed(Activity a) {}
                @Override
                public void onActivityPaused(Activity a) {}
                @Override
                public void onActivityStopped(Activity a) {}
                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {}
                @Override
                public void onActivityDestroyed(Activity a) {
                    // The identity check means destroying an older activity does not clear a newer
                    // one that getInstance has bound since.
                    if (instance != null && instance.activity == a) {
                        instance.activity = null;
                    }
                }
            });
        }
        return instance;
    }

    //确定、取消的回调方法
    public interface ConfirmListener extends DialogInterface.OnClickListener{
        void onConfirm();
        void onDeny();
    }
}
