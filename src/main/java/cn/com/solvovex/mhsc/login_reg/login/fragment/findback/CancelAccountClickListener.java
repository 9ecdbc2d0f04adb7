/*
 * Positive-button handler of the "account has no bound phone" dialog. It dismisses the dialog,
 * then sends the account-cancel request for the ID number kept by CheckLogonNameCallback, and
 * AccountCancelCallback handles the reply.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.findback;

import android.content.DialogInterface;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.common.CommonApi;

class CancelAccountClickListener implements DialogUtil.OnPositiveClickedListener {
    final CheckLogonNameCallback callback;

    CancelAccountClickListener(final CheckLogonNameCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog closes first, so it is already gone when either outcome alert of the cancel
        // request appears.
        dialog.dismiss();
        CommonApi.cancelAccount(callback.fragment.activity, true, callback.idCard, new AccountCancelCallback(this));
    }
}
