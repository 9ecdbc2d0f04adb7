/*
 * Builds, and optionally shows, AppCompat alert dialogs with a title, a message and up to two
 * buttons. Every public method goes through the nine-argument buildDialog. It picks a theme by API
 * level, turns null text into empty text, adds each button only when both its label and its
 * listener are given, and sets the cancel flags. The show variants then pass the dialog to the
 * private showDialog, which calls show and returns the same object. The listener interfaces add no
 * methods, so any DialogInterface.OnClickListener body fits them.
 */
package cn.com.solvovex.library.android.utils.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.app.AlertDialog;

import cn.com.solvovex.library.android.R;

/**
 * 对话框工具类
 */
public class DialogUtil {

  /**
   * One-button form that only builds the dialog; the caller decides when to show it, and no
   * negative button is added.
   */
  public static AlertDialog buildDialog(Activity activity, String title, String msg, boolean cancelable, boolean canceledOnTouchOutside,
      String button1, OnPositiveClickedListener listener) {

    return buildDialog(activity, title, msg, cancelable, canceledOnTouchOutside, button1, null, listener, null);

  }

  /**
   * Shows a dialog that back press and outside touches cannot dismiss, so when a listener is given
   * the positive button is the way out; returns the shown dialog.
   */
  public static AlertDialog showDialog(Activity activity, String title, CharSequence msg, String button1, OnPositiveClickedListener listener) {

    AlertDialog dialog = buildDialog(activity, title, msg, false, false, button1, null, listener, null);
    return showDialog(dialog);

  }

  /**
   * Same build and show as the one-button showDialog above, but the dialog is not returned.
   */
  public static void showDialogNotCancelAble(Activity activity, String title, CharSequence msg, String button1, OnPositiveClickedListener listener) {

    AlertDialog dialog = buildDialog(activity, title, msg, false, false, button1, null, listener, null);
    showDialog(dialog);

  }

  public static void showDialogNotCancelable(Activity activity, String title, CharSequence msg, String button1, String button2,
      OnPositiveClickedListener positiveListener, OnNegativeClickedListener negativeListener) {

    AlertDialog dialog = buildDialog(activity, title, msg, false, false, button1, button2, positiveListener, negativeListener);
    showDialog(dialog);

  }

  public static AlertDialog buildDialog(Activity activity, String title, CharSequence msg, boolean cancelable, boolean canceledOnTouchOutside,
      String button1, String button2, OnPositiveClickedListener positiveListener, OnNegativeClickedListener negativeListener) {

    AlertDialog.Builder builder;
    // On API 21 and above the builder gets the light AppCompat alert theme; below that the
    // activity's own theme applies.
    if (Build.VERSION.SDK_INT >= 21) {
      //Lolipop and above
      builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
    } else {
      builder = new AlertDialog.Builder(activity);
    }

    if (title == null) {
      title = "";
    }

    if (null == msg) {
      msg = "";
    }

    builder.setTitle(title);
    builder.setMessage(msg);

    // A button whose label or listener is null is left off, e.g. button1 "OK" with a null listener
    // yields a dialog with no positive button.
    if (button1 != null && positiveListener != null) {
      builder.setPositiveButton(button1, positiveListener);
    }

    if (button2 != null && negativeListener != null) {
      builder.setNegativeButton(button2, negativeListener);
    }

    AlertDialog dialog = builder.create();

    // The flags are set on the created dialog rather than on the builder, so they apply to this
    // instance.
    dialog.setCancelable(cancelable);
    dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

    return dialog;

  }

  public static void showDialog(Activity activity, String title, CharSequence msg, String button1, String button2, OnPositiveClickedListener
      positiveListener, OnNegativeClickedListener negativeListener) {

    // Unlike the other show variants this passes cancelable true, so back press dismisses it while
    // outside touches still do not.
    AlertDialog dialog = buildDialog(activity, title, msg, true, false, button1, button2, positiveListener, negativeListener);
    showDialog(dialog);

  }

  private static AlertDialog showDialog(AlertDialog dialog) {

    dialog.show();
    return dialog;

  }

  /**
   * 定义对话框取消的监听器
   */
  public interface OnNegativeClickedListener extends DialogInterface.OnClickListener {

  }

  /**
   * 定义对话框确认的监听器
   */
  public interface OnPositiveClickedListener extends DialogInterface.OnClickListener {

  }

}
