/*
 * Negative-button handler for the open-card prompt shown when the query succeeds but the card is
 * not signed; it dismisses the dialog and then finishes the requesting activity.
 */
package cn.com.solvovex.mhsc.ecard.sign;

import android.content.DialogInterface;

import cn.com.solvovex.mhsc.utils.display.DialogUtils;

class CloseAccountListener implements DialogUtils.NegativeClickListener{

    final CardStatusListener cardStatusListener;

    CloseAccountListener(CardStatusListener cardStatusListener) {
        this.cardStatusListener = cardStatusListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        cardStatusListener.activity.finish();
    }
}
