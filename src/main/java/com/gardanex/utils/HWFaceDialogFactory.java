/*
 * Builds AlertDialogs and returns them without showing them. getConfigDialog wraps a caller's view
 * with zero spacing on every side. getSimpleMsgDialog shows a message with a single 确定 button that
 * dismisses the dialog, and on API 21 and later it uses the Material light alert theme.
 */
package com.gardanex.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;

public class HWFaceDialogFactory {

    public static Dialog getConfigDialog(Context context, View view) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(view, 0, 0, 0, 0);
        return dialog;
    }

    public static Dialog getSimpleMsgDialog(Context context , String msg) {

        AlertDialog dialog = null;
        AlertDialog.Builder builder = null;

        if (Build.VERSION.SDK_INT >= 21) {
            builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(context);
        }

        dialog = builder.setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();

        return dialog;
    }
}
