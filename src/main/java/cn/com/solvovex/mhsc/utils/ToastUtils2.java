/*
 * Shows toasts and two kinds of alert dialog. Static methods toast at once through a given context
 * or the application. An instance made by forContext, forActivity or forActivityAlt routes
 * showShort and showLong through showToastInternal, which posts to the activity's UI thread or the
 * context's main looper. The dialog methods build their views and window from the activity field,
 * so they need an instance made from a BaseActivity. showMessageDialog uses the static
 * dialogShowing flag to refuse a second message dialog; showExitDialog does not check it.
 */
package cn.com.solvovex.mhsc.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.ContextUtils;
import cn.com.solvovex.mhsc.utils.ValidationUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class ToastUtils2 {

    /**
     * Set by both constructors; showToastInternal falls back to the application only when this is
     * null.
     */
    private Context context;
    /**
     * Set only by the BaseActivity constructor. The UI-thread toast path and both dialog methods
     * read it.
     */
    private BaseActivity activity;
    /**
     * Static, so at most one message dialog shows at a time across all instances. It is cleared by
     * the confirm button or when the dialog's window goes away with its activity.
     */
    private static boolean dialogShowing = false;
    public static String debugTag = "Debug_" + ToastUtils2.class.getSimpleName();

    /**
     * showExitDialog calls onConfirm or onCancel from its two buttons. showMessageDialog has only
     * a confirm button and never calls onCancel.
     */
    public interface ConfirmCallback {
        public void onConfirm();

        public void onCancel();
    }


    /**
     * Null or empty text is dropped. With an activity the toast is posted to the UI thread, so
     * this can be called from a background thread. An instance built from a plain Context has
     * context set but activity null, so the toast is posted to that context's main looper.
     */
    private void showToastInternal(final String toast, final int duration) {

        if (toast == null || "".equals(toast)) {
            DebugLog.logDebug(debugTag, "ToastBase：当前传入字符串为NULL,请检查生命周期");
            return;
        }
        if (context != null) {
            DebugLog.logDebug(debugTag, "ToastBase1：toast:" + toast + "|activity:" + activity);
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DebugLog.logDebug(debugTag, "ToastBase1：runOnUiThread：toast:" + toast);
                        Toast.makeText(activity, toast, duration).show();
                    }
                });
            } else {
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, toast, duration).show();
                    }
                });
            }
        } else {
            // With no context, the application is used and the toast is made on the calling thread
            // without posting, so this path must run on a thread with a Looper.
            BaseApplication app = (BaseApplication) ContextUtils.getAppContext();
            if (app == null) {
                DebugLog.logDebug(debugTag, "ToastBase：UIUtils:当前context为NULL,请检查生命周期");
            } else {
                DebugLog.logDebug(debugTag, "ToastBase：UIUtils:toast:" + toast);
                Toast.makeText(app, toast, duration).show();
            }
        }
    }

    /**
     * The instance has no activity, so use it for toasts only.
     */
    public static ToastUtils2 forContext(Context context) {
        return new ToastUtils2(context);
    }

    public static ToastUtils2 forActivity(BaseActivity activity) {
        return new ToastUtils2(activity);
    }

    /**
     * Builds the same instance as forActivity.
     */
    public static ToastUtils2 forActivityAlt(BaseActivity activity) {
        return new ToastUtils2(activity);
    }

    public ToastUtils2(BaseActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    public ToastUtils2(Context context) {
        this.context = context;
    }


    /**
     * Unlike the instance methods, the static ones do not drop null or empty text and do not
     * switch threads.
     */
    public static void showShortToast(String content) {
        Context context = BaseApplication.getInstance();
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 用应用的Context显示短Toast
     */
    public static void show(String content) {
        showShortToast(content);
    }

    public static void showToast(Context context, String content) {
        showShortToastInContext(context, content);
    }

    public static void showLongToast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }

    public static void showShortToastInContext(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 在context中显示一个Toast
     */
    public void showLong(final String toast) {
        showToastInternal(toast, Toast.LENGTH_LONG);
    }

    public void showShort(final String toast) {
        showToastInternal(toast, Toast.LENGTH_SHORT);
    }

    /**
     * Needs a non-null activity; from LOLLIPOP on, the builder uses the AppCompat light alert
     * theme. Title and message both sit in the custom title view, which leaves the body empty. The
     * dialog stays cancelable, so the back key closes it without calling either callback.
     */
    protected void showExitDialog(final ConfirmCallback callback) {
        AlertDialog.Builder dialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        } else {
            dialog = new AlertDialog.Builder(activity);
        }

        LinearLayout ll = new LinearLayout(activity);
        ll.setGravity(Gravity.CENTER);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView titleView = new TextView(activity);
        titleView.setText("温馨提示");
        titleView.setTextSize(20);
        titleView.setPadding(30, 20, 10, 10);
        titleView.setTextColor(Color.parseColor("#222222"));

        TextView messageView = new TextView(activity);
        messageView.setText("您当前的上网模式为代理模式，为保障您的信息安全，我们将退出APP");
        messageView.setTextSize(16);
        messageView.setPadding(30, 20, 10, 10);
        messageView.setTextColor(Color.parseColor("#222222"));

        ll.addView(titleView);
        ll.addView(messageView);
        //为对话框设置自义定标题，并设置该标题的外观
        dialog.setCustomTitle(ll);

        dialog.setPositiveButton("确认退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onConfirm();
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onCancel();
                dialog.dismiss();
            }
        });
        AlertDialog dialog1 = dialog.create();
        dialog1.show();
        Window window = dialog1.getWindow();

        activity.getWindowManager().getDefaultDisplay();
        // The attributes are applied after show, centering the window and keeping it fully opaque.
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;
        p.alpha = 1.0f;
        window.setAttributes(p);

    }

    /**
     * Shows message under a fixed title with a single confirm button; a null or empty message
     * shows blank text.
     */
    public void showMessageDialog(String message, final ConfirmCallback callback) {
        AlertDialog.Builder dialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        } else {
            dialog = new AlertDialog.Builder(activity);
        }

        LinearLayout ll = new LinearLayout(activity);
        ll.setGravity(Gravity.CENTER);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView titleView = new TextView(activity);
        titleView.setText("温馨提示");
        titleView.setTextSize(20);
        titleView.setPadding(30, 20, 10, 10);
        titleView.setTextColor(Color.parseColor("#222222"));

        TextView messageView = new TextView(activity);
        if (!ValidationUtils.isEmptyOrNull(message)) {
            messageView.setText("" + message);
        } else {
            messageView.setText("");
        }
        messageView.setTextSize(16);
        messageView.setPadding(30, 20, 10, 10);
        messageView.setTextColor(Color.parseColor("#222222"));

        ll.addView(titleView);
        ll.addView(messageView);
        //为对话框设置自义定标题，并设置该标题的外观
        dialog.setCustomTitle(ll);
        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onConfirm();
                dialog.dismiss();
                dialogShowing = false;
            }
        });

        // If the activity is finishing or another message dialog is up, nothing is shown, the
        // builder is dropped and the callback is never called.
        if (!activity.isFinishing() && !dialogShowing) {
            AlertDialog dialog1 = dialog.create();
            /**
             * 当对话框显示的时候屏蔽掉物理返回按，不允许用户进行返回
             */
            dialog1.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
            // Together with the key listener, this leaves the confirm button as the only way for
            // the user to close the dialog.
            dialog1.setCancelable(false);
            dialog1.setCanceledOnTouchOutside(false);
            dialog1.show();
            // The flag is set only after show returns, so a show that throws leaves it unset.
            dialogShowing = true;
            Window window = dialog1.getWindow();
            // The decor view detaches whenever the dialog window is removed, including after a
            // confirm, so this clear also runs after the one in the button handler.
            window.getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    dialogShowing = false;
                }
            });

            activity.getWindowManager().getDefaultDisplay();
            // Same centering and full opacity as in showExitDialog.
            WindowManager.LayoutParams p = window.getAttributes();
            p.gravity = Gravity.CENTER;
            p.alpha = 1.0f;
            window.setAttributes(p);
        }

    }

}
