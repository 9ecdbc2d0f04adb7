/*
 * Cancel-button handler for the dialog shown when the card is found unopened; it closes the dialog
 * and then calls the stored success callback, so the caller continues anyway.
 */
package cn.com.solvovex.mhsc.api2;

import android.content.DialogInterface;

import cn.com.solvovex.mhsc.utils.display.DialogUtils;

class SuccessDismissEcardListener implements DialogUtils.NegativeClickListener {
    final EcardSignCheckListener listener;

    SuccessDismissEcardListener(EcardSignCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.callback.success();
    }
}
