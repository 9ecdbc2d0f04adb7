/*
 * Open-button handler for the dialog shown when the status check fails; it calls openEcardSign
 * with the listener's activity, three arguments and null, without dismissing the dialog or calling
 * success.
 */
package cn.com.solvovex.mhsc.api2;

import android.content.DialogInterface;

import cn.com.solvovex.mhsc.utils.display.DialogUtils;

class ErrorOpenEcardListener implements DialogUtils.PositiveClickListener {
    final EcardSignCheckListener listener;

    ErrorOpenEcardListener(EcardSignCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.navigator.openEcardSign(listener.activity, listener.firstArg, listener.secondArg, listener.thirdArg, null);
    }
}
