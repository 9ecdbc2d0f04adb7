/*
 * Builds AppCompat alert dialogs and can show them. The three builders share the same steps: on
 * Lollipop and later they pick a themed builder, then set the title, add each button, and apply
 * the cancel flags. They differ only in the body: a plain message, an inflated layout holding the
 * text, or a view the caller supplies. Each show method calls one of the builders with both cancel
 * flags false, then passes the dialog to the private showDialog.
 */
package cn.com.solvovex.weex_support;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class DialogUtil {
    /**
     * An empty sub-interface, so an overload can take positive and negative listeners as separate
     * types.
     */
    public interface OnPositiveClickedListener extends DialogInterface.OnClickListener {
    }

    public interface OnNegativeClickedListener extends DialogInterface.OnClickListener {
    }

    /**
     * An Activity is a Context, so this call reaches the nine-argument buildDialog with no
     * negative button.
     */
    public static AlertDialog buildDialog
            (Activity activity, String title, String body, boolean cancelable,
             boolean touchOutsideCancelable, String positiveText,
             OnPositiveClickedListener positiveClickedListener) {
        return buildDialog(activity, title, body, cancelable, touchOutsideCancelable,
                positiveText, null, positiveClickedListener, null);
    }

    public static AlertDialog buildDialogSuccess
            (Context context, String title, String body, boolean cancelable,
             boolean touchOutsideCancelable, String positiveText, String negativeText,
             OnPositiveClickedListener positiveClickedListener,
             OnNegativeClickedListener negativeClickedListener) {
        AlertDialog.Builder builder;
        // On API 21 and later the dialog gets the AppCompat light alert theme; older versions use
        // the context's default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(context);
        }

        // A null title becomes an empty string.
        builder.setTitle(title == null ? "" : title);
        builder.setMessage("");

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates item_dialog with no parent. The body text goes into its tv_tip view, not the
        // dialog message.
        View view = inflater.inflate(R.layout.item_dialog, null);
        TextView tvTip = view.findViewById(R.id.tv_tip);
        tvTip.setText(body);
        builder.setView(view);

        // A button is added only when both its label and its listener are non-null. For example,
        // the label "OK" with a null listener adds no button.
        if (positiveText != null && positiveClickedListener != null) {
            builder.setPositiveButton(positiveText, positiveClickedListener);
        }
        if (negativeText != null && negativeClickedListener != null) {
            builder.setNegativeButton(negativeText, negativeClickedListener);
        }
        // The cancel flags are set on the created dialog, after builder.create().
        AlertDialog dialog = builder.create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(touchOutsideCancelable);
        return dialog;
    }

    /**
     * Works like buildDialogSuccess, except the caller's view is set as the content as given.
     */
    public static AlertDialog buildDialogSuccessView
            (Context context, View view, String title, String body, boolean cancelable,
             boolean touchOutsideCancelable, String positiveText, String negativeText,
             OnPositiveClickedListener positiveClickedListener,
             OnNegativeClickedListener negativeClickedListener) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(context);
        }

        builder.setTitle(title == null ? "" : title);
        builder.setMessage("");

        builder.setView(view);

        if (positiveText != null && positiveClickedListener != null) {
            builder.setPositiveButton(positiveText, positiveClickedListener);
        }
        if (negativeText != null && negativeClickedListener != null) {
            builder.setNegativeButton(negativeText, negativeClickedListener);
        }
        AlertDialog dialog = builder.create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(touchOutsideCancelable);
        return dialog;
    }

    /**
     * Shows a dialog that cannot be cancelled, with only a positive button. It returns the dialog
     * so the caller can dismiss it later.
     */
    public static AlertDialog showDialog(
            Context context, String title, String body, String positiveText,
            OnPositiveClickedListener positiveClickedListener) {
        AlertDialog dialog = buildDialog(context, title, body, false, false,
                positiveText, null, positiveClickedListener, null);
        return showDialog(dialog);
    }

    /**
     * Same dialog as the showDialog above, but the instance is not returned.
     */
    public static void showDialogNotCancelAble(
            Context context, String title, String body, String positiveText,
            OnPositiveClickedListener positiveClickedListener) {
        AlertDialog dialog = buildDialog(context, title, body, false, false,
                positiveText, null, positiveClickedListener, null);
        showDialog(dialog);
    }

    /**
     * Both cancel flags are false; either button is shown only when its label and listener are
     * both given.
     */
    public static void showDialogNotCancelable(
            Context context, String title, String body, String positiveText,
            String negativeText, OnPositiveClickedListener positiveClickedListener,
            OnNegativeClickedListener negativeClickedListener) {
        AlertDialog dialog = buildDialog(context, title, body, false, false,
                positiveText, negativeText, positiveClickedListener, negativeClickedListener);
        showDialog(dialog);
    }

    /**
     * Shows the layout-based dialog without a negative button and returns it.
     */
    public static AlertDialog showDialogSuccess
            (Context context, String title, String body, String positiveText,
             OnPositiveClickedListener positiveClickedListener) {
        AlertDialog dialog = buildDialogSuccess(context, title, body,
                false, false, positiveText, null, positiveClickedListener, null);
        return showDialog(dialog);
    }

    /**
     * Shows the caller's view as the dialog content, without a negative button, and returns the
     * dialog.
     */
    public static AlertDialog showDialogSuccess
            (Context context, String title, View view, String body, String positiveText,
             OnPositiveClickedListener positiveClickedListener) {
        AlertDialog dialog = buildDialogSuccessView(context, view, title, body,
                false, false, positiveText, null, positiveClickedListener, null);
        return showDialog(dialog);
    }

    public static AlertDialog buildDialog
            (Context context, String title, String body, boolean cancelable,
             boolean touchOutsideCancelable, String positiveText, String negativeText,
             OnPositiveClickedListener positiveClickedListener,
             OnNegativeClickedListener negativeClickedListener) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(context);
        }

        builder.setTitle(title == null ? "" : title);
        // The body is used directly as the message; null becomes an empty string.
        builder.setMessage(body == null ? "" : body);

        if (positiveText != null && positiveClickedListener != null) {
            builder.setPositiveButton(positiveText, positiveClickedListener);
        }
        if (negativeText != null && negativeClickedListener != null) {
            builder.setNegativeButton(negativeText, negativeClickedListener);
        }
        AlertDialog dialog = builder.create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(touchOutsideCancelable);
        return dialog;
    }

    public static void showDialog
            (Context context, String title, String body, String positiveText,
             String negativeText, OnPositiveClickedListener positiveClickedListener,
             OnNegativeClickedListener negativeClickedListener) {
        AlertDialog dialog = buildDialog(context, title, body, false,
                false, positiveText, negativeText, positiveClickedListener,
                negativeClickedListener);
        showDialog(dialog);
    }

    /**
     * Shows the dialog and returns the same instance; the void callers drop it.
     */
    private static AlertDialog showDialog(AlertDialog dialog) {
        dialog.show();
        return dialog;
    }
}
