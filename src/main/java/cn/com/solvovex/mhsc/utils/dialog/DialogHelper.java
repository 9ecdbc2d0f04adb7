/*
 * Builds, shows and returns a two-button AlertDialog that neither the back key nor a touch outside
 * can dismiss.
 */
package cn.com.solvovex.mhsc.utils.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 对话框
 */
public class DialogHelper {

    /**
     * 点外面和返回键都关不掉、只能选一个按钮的对话框
     */
    public static AlertDialog showDialogNotCancelable(Context context, String title, String message,
                                                      String positiveText, String negativeText,
                                                      DialogInterface.OnClickListener positive,
                                                      DialogInterface.OnClickListener negative) {
        // A null listener leaves that button with AlertDialog's default behaviour, which just
        // dismisses the dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positive)
                .setNegativeButton(negativeText, negative)
                .setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Returned already showing, so the caller can dismiss it or reach its buttons.
        return dialog;
    }
}
