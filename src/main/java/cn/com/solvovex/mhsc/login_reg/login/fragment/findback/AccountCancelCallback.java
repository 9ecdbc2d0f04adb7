/*
 * Handles the reply to the account-cancel request. An error shows the server's message in an
 * alert. Success shows a notice that the account is cancelled and the user should register again;
 * its button finishes the hosting activity.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.findback;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;

class AccountCancelCallback extends SimpleDealListener {
    /**
     * The listener that started the request; the activity is reached through its callback and
     * fragment.
     */
    final CancelAccountClickListener clickListener;

    AccountCancelCallback(final CancelAccountClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onError(String errMsg) {
        this.clickListener.callback.fragment.activity.dialogAlert(errMsg);
    }

    @Override
    public void onSuccess(String returnStr) {
        // FinishOnClickListener gets this object so it can reach the same activity when the notice
        // is confirmed.
        this.clickListener.callback.fragment.activity.dialogAlert("您的账户已注销，请前去注册", new FinishOnClickListener(this));
    }
}
