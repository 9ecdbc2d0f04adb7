/*
 * Shows the dialog for an ID card that already has an account, with the server text as its
 * message. The positive button leads to password retrieval and the negative one back to login,
 * both through the host activity.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

import android.os.Build;
import android.support.v7.app.AlertDialog;

import cn.com.solvovex.mhsc.R;

class ExistingAccountTask implements Runnable {
    final RegisterCallback callback;
    final String message;

    ExistingAccountTask(RegisterCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        AlertDialog.Builder dialogBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later the AppCompat light alert theme is passed explicitly.
            dialogBuilder = new AlertDialog.Builder(callback.fragment.getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        } else {
            dialogBuilder = new AlertDialog.Builder(callback.fragment.getActivity());
        }
        // Appending an empty string turns a null message into the text "null".
        dialogBuilder.setMessage(message + "")
                .setPositiveButton("找回密码", new RetrievePasswordClickListener(this))
                .setNegativeButton("返回登录", new BackToLoginClickListener(this))
                .show();
    }
}
