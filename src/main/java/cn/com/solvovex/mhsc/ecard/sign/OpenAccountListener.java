/*
 * Positive-button handler for the prompt shown when the sign-info query fails. It passes the ID
 * number, name, person type and callback stored in the CardStatusListener to startEcardSign, which
 * opens the card.
 */
package cn.com.solvovex.mhsc.ecard.sign;

import android.content.DialogInterface;

import cn.com.solvovex.mhsc.utils.display.DialogUtils;

class OpenAccountListener implements DialogUtils.PositiveClickListener{

    final CardStatusListener cardStatusListener;

    OpenAccountListener(CardStatusListener cardStatusListener) {
        this.cardStatusListener = cardStatusListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        cardStatusListener.manager.startEcardSign(cardStatusListener.activity, cardStatusListener.idCard, cardStatusListener.name,
                cardStatusListener.personType, cardStatusListener.callback);
    }
}
