/*
 * Handles the confirm button of the prompt shown when the record says the card is not signed. It
 * starts the same open-card flow as RetryOpenListener with the stored arguments, and leaves the
 * dialog as it is.
 */
package cn.com.solvovex.mhsc.utils.ecard_face_validate;

import android.content.DialogInterface;

import cn.com.solvovex.mhsc.utils.display.DialogUtils;

class RetryOpenListenerAlt implements DialogUtils.PositiveClickListener {
    final CardStatusListener cardStatusListener;

    RetryOpenListenerAlt(CardStatusListener cardStatusListener) {
        this.cardStatusListener = cardStatusListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {//开通
        cardStatusListener.manager.startEcardSign(cardStatusListener.activity, cardStatusListener.idNumber, cardStatusListener.name,cardStatusListener.personType, cardStatusListener.callback);
    }
}
