/*
 * Positive-button handler of the account-cancelled notice; it finishes the activity hosting the
 * find-back fragment, reached through the callback chain it was built from.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.findback;

import android.content.DialogInterface;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;

class FinishOnClickListener implements DialogUtil.OnPositiveClickedListener {
    final AccountCancelCallback cancelCallback;

    FinishOnClickListener(final AccountCancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        cancelCallback.clickListener.callback.fragment.activity.finish();
    }
}
