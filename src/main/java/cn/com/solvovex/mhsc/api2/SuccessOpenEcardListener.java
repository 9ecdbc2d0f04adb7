/*
 * Open-button handler for the dialog shown when the card is found unopened; it calls openEcardSign
 * with the listener's activity, three arguments and null, without dismissing the dialog or calling
 * success.
 */
package cn.com.solvovex.mhsc.api2;

import android.content.DialogInterface;

import cn.com.solvovex.mhsc.utils.display.DialogUtils;

class SuccessOpenEcardListener implements DialogUtils.PositiveClickListener {

    final EcardSignCheckListener listener;

    SuccessOpenEcardListener(EcardSignCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.navigator.openEcardSign(listener.activity, listener.firstArg, listener.secondArg, listener.thirdArg, null);
    }
}
