/*
 * Positive-button handler for the prompt shown when the query succeeds but the card is not signed.
 * Like OpenAccountListener, it passes the stored ID number, name, person type and callback to
 * startEcardSign.
 */
package cn.com.solvovex.mhsc.ecard.sign;

import android.content.DialogInterface;

import cn.com.solvovex.mhsc.utils.display.DialogUtils;

class RetryOpenListener implements DialogUtils.PositiveClickListener {

    final CardStatusListener cardStatusListener;

    RetryOpenListener(CardStatusListener cardStatusListener) {
        this.cardStatusListener = cardStatusListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        cardStatusListener.manager.startEcardSign(cardStatusListener.activity, cardStatusListener.idCard, cardStatusListener.name,
                cardStatusListener.personType, cardStatusListener.callback);

    }
}
