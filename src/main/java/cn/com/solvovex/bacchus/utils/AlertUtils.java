/*
 * Shows a title, a message and one or two buttons in an AlertDialog built from the stored context.
 */
package cn.com.solvovex.bacchus.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 弹出提示对话框
 */
public class AlertUtils {
    private final Context context;

    private AlertUtils(Context context) {
        this.context = context;
    }

    /**
     * Creates a new helper on every call and holds nothing shared. An appcompat AlertDialog needs
     * a context whose theme is an AppCompat theme, which usually means an activity.
     */
    public static AlertUtils getInstance(Context context) {
        return new AlertUtils(context);
    }

    public void showAlertDialog(String title, String msg, String positiveLabel,
                                       DialogInterface.OnClickListener positiveListener,
                                       String negativeLabel,
                                       DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(positiveLabel, positiveListener);
        // A null negativeLabel leaves the dialog with only the positive button, and
        // negativeListener is then ignored.
        if (negativeLabel != null) {
            builder.setNegativeButton(negativeLabel, negativeListener);
        }
        builder.show();
    }
}
