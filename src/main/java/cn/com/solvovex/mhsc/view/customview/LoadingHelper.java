/*
 * Shows a progress dialog for an activity only when loading lasts longer than a short delay.
 * showLoading posts the show after delayMillis on a main-thread handler. dismiss removes that
 * pending post and cancels the dialog on the UI thread, so a load that ends within 300 ms never
 * shows it. Pressing back while the dialog is up calls the caller's BackPressListener and then
 * dismiss.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import cn.com.solvovex.mhsc.utils.CustomProgressDialog;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 加载数据进度条
 */
public class LoadingHelper {
    public static String TAG = "Debug_" +  LoadingHelper.class.getSimpleName();
    private BaseActivity activity;
    private CustomProgressDialog loadingDialog;
    /**
     * Bound to the main looper, so the delayed show runs on the UI thread whichever thread calls
     * showLoading.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private long delayMillis = 300;

    private LoadingHelper(BaseActivity context) {
        this.activity = context;
        loadingDialog = CustomProgressDialog.create(context);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public static LoadingHelper create(BaseActivity context) {
        return new LoadingHelper(context);
    }

    public void dismiss() {
        // Clearing pending callbacks first cancels a show that has not fired yet, even when the
        // dialog is not showing.
        handler.removeCallbacksAndMessages(null);
        try {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            // Once nulled, a later showLoading on this helper finds no dialog and
                            // shows nothing; this happens only if the dialog was showing.
                            loadingDialog.cancel();
                            loadingDialog = null;
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoading(Object requestTag, final BackPressListener backPressListener) {
        DebugLog.logDebug(TAG, "onLoading：" + activity);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The null check covers a dialog already dropped by dismiss; the isShowing
                    // check stops a second show when calls overlap.
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    DebugLog.logDebug(TAG, "点击取消");
                                    // Called without a null check, so callers need to pass a
                                    // non-null listener whenever the user can press back.
                                    backPressListener.onBackPressed();
                                    dismiss();
                                }
                                // Returning false leaves the key event unconsumed, so the dialog's
                                // own back handling also runs.
                                return false;
                            }
                        });
                        try {
                            if (activity != null) {
                                loadingDialog.show();
                                loadingDialog.setMessage("数据加载中....");
                            }
                        } catch (Exception e) {
                            LogUtils2.error(TAG, "show loading dialog Exception", e);
                        }
                    }
                } catch (Exception e){
                    LogUtils2.error(TAG, "show loading dialog Exception", e);
                }
            }
        }, delayMillis);
    }

    public interface BackPressListener {
        void onBackPressed();
    }
}
