/*
 * Central AlertDialog factory plus display and context helpers. Every public dialog method goes
 * through the private show. show finds the Activity behind the given context, returns null when
 * there is none or it is finishing, and applies shared rules: optional title, buttons that dismiss
 * by default, no closing on outside touch. The back-blocking variants then attach BackKeyBlocker
 * to the returned dialog. The other helpers convert dp, read the screen width, hide the keyboard
 * and unwrap a context to its Activity, which show also relies on.
 */
package cn.com.solvovex.mhsc.utils.display;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 对话框与显示相关工具：提示框、确认框，以及dp换算、屏幕宽度、由Context找到Activity。
 */
public class DialogUtils {

    /**
     * 确认按钮的监听
     */
    public interface PositiveClickListener extends DialogInterface.OnClickListener {
    }

    /**
     * 取消按钮的监听
     */
    public interface NegativeClickListener extends DialogInterface.OnClickListener {
    }

    /**
     * Shared default for any button given no listener; one stateless instance serves every dialog.
     */
    private static final DialogInterface.OnClickListener DISMISS = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    private static AlertDialog show(Context context, String title, CharSequence message, String positive,
                                    DialogInterface.OnClickListener positiveListener, String negative,
                                    DialogInterface.OnClickListener negativeListener, boolean cancelable) {
        // Callers get null when there is no live activity and must check before using the dialog.
        Activity activity = getActivity(context);
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // A null or empty title leaves the dialog without a title area.
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        // A null message becomes empty text.
        builder.setMessage(message == null ? "" : message);
        builder.setPositiveButton(positive, positiveListener == null ? DISMISS : positiveListener);
        // Only non-null negative text adds the second button. A null negative listener then just
        // dismisses.
        if (negative != null) {
            builder.setNegativeButton(negative, negativeListener == null ? DISMISS : negativeListener);
        }
        // cancelable controls only the back key here; outside touches are blocked just below
        // regardless.
        builder.setCancelable(cancelable);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * 只有一个确定按钮的提示框
     */
    public static AlertDialog showSimpleDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        // Single button, and the back key does not close it.
        return show(context, title, message, "确定", listener, null, null, false);
    }

    /**
     * 只有一个确定按钮的提示框
     */
    public static AlertDialog showMessageDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        // Same dialog as showSimpleDialog.
        return showSimpleDialog(context, title, message, listener);
    }

    /**
     * 确定、取消两个按钮的确认框
     */
    public static AlertDialog showConfirmDialog(Context context, String title, String message,
                                                DialogInterface.OnClickListener positiveListener,
                                                DialogInterface.OnClickListener negativeListener) {
        // The only preset that the back key can cancel.
        return show(context, title, message, "确定", positiveListener, "取消", negativeListener, true);
    }

    /**
     * 按钮文字自定的确认框
     */
    public static AlertDialog showCustomConfirmDialog(Context context, String title, String message, String positive, String negative,
                                                      DialogInterface.OnClickListener positiveListener,
                                                      DialogInterface.OnClickListener negativeListener) {
        // The back key cannot cancel this one.
        return show(context, title, message, positive, positiveListener, negative, negativeListener, false);
    }

    /**
     * 按钮文字自定的确认框，可指定能否取消
     */
    public static AlertDialog showCustomDialog(Context context, String title, String message, String positive, String negative,
                                               boolean cancelable, DialogInterface.OnClickListener positiveListener,
                                               DialogInterface.OnClickListener negativeListener) {
        return show(context, title, message, positive, positiveListener, negative, negativeListener, cancelable);
    }

    /**
     * 返回键不能关闭的单按钮提示框；finishOnBack为true时返回键关闭所在页面
     */
    public static AlertDialog showDialogBlockingBack(final Activity activity, final boolean finishOnBack, String title, String message,
                                                     String positive, DialogUtil.OnPositiveClickedListener listener) {
        // Not cancelable already stops back from closing it; the key listener added below makes
        // back optionally finish the page.
        AlertDialog dialog = show(activity, title, message, positive, listener, null, null, false);
        if (dialog != null) {
            // Attached after show because show creates the dialog. A null dialog means there was
            // no live activity.
            dialog.setOnKeyListener(new BackKeyBlocker(activity, finishOnBack));
        }
        return dialog;
    }

    /**
     * 返回键不能关闭的双按钮提示框
     */
    public static AlertDialog showDialogBlockingBack(Activity activity, String title, String message, String positive, String negative,
                                                     DialogInterface.OnClickListener positiveListener,
                                                     DialogInterface.OnClickListener negativeListener) {
        AlertDialog dialog = show(activity, title, message, positive, positiveListener, negative, negativeListener, false);
        if (dialog != null) {
            // Passes false, so back is swallowed and never finishes the activity.
            dialog.setOnKeyListener(new BackKeyBlocker(activity, false));
        }
        return dialog;
    }

    /**
     * Consumes every back key event so the dialog stays open; other keys return false and keep
     * their default handling.
     */
    private static class BackKeyBlocker implements DialogInterface.OnKeyListener {
        private final Activity activity;
        private final boolean finishOnBack;

        BackKeyBlocker(Activity activity, boolean finishOnBack) {
            this.activity = activity;
            this.finishOnBack = finishOnBack;
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, android.view.KeyEvent event) {
            if (keyCode != android.view.KeyEvent.KEYCODE_BACK) {
                return false;
            }
            // Both the down and up events of one press arrive here. Acting only on ACTION_UP
            // dismisses and finishes once per press.
            if (finishOnBack && event.getAction() == android.view.KeyEvent.ACTION_UP) {
                dialog.dismiss();
                activity.finish();
            }
            // Returns true for both down and up, so neither event reaches the dialog's default
            // back handling.
            return true;
        }
    }

    /**
     * 在UI线程中显示错误提示框
     */
    public static void showErrorDialogOnUiThread(final Activity activity, final String message) {
        // A null activity shows nothing.
        if (activity == null) {
            return;
        }
        // Dialogs must be built and shown on the UI thread, so callers on background threads are
        // routed through runOnUiThread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show(activity, "提示", message, "确定", null, null, null, false);
            }
        });
    }

    /**
     * 对话框居中显示
     */
    public static void centerDialog(AlertDialog dialog) {
        Window window = dialog.getWindow();
        // Without a window, the gravity is left unchanged.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
    }

    public static int dp2px(int dp) {
        // Uses system resources, so no context is needed. The +0.5 rounds to the nearest pixel: 15
        // dp at density 1.5 is 22.5, which becomes 23.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(Context context, Activity activity) {
        View focus = activity.getCurrentFocus();
        // Nothing happens without a focused view. context supplies the input method service and
        // activity supplies the focus.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static Context getAppContext() {
        return BaseApplication.getInstance();
    }

    /**
     * 由Context找到所在的Activity，找不到时返回null
     */
    public static Activity getActivity(Context context) {
        // Follows getBaseContext through wrappers such as ContextThemeWrapper until it reaches an
        // Activity. An application context, or a context that is not a wrapper, ends the loop with
        // null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity getActivity(View view) {
        // A view's context can be a themed wrapper rather than the activity itself, which the loop
        // unwraps.
        return getActivity(view.getContext());
    }

    /**
     * 由Context找到所在的BaseActivity，不是BaseActivity时返回null
     */
    public static BaseActivity getBaseActivity(Context context) {
        Activity activity = getActivity(context);
        // Null both when no activity is found and when the activity is not a BaseActivity.
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }
}
