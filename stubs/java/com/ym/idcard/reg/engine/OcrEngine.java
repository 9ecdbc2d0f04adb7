// Stand-in for the ID card OCR engine (com.ym.idcard.reg), which no registry serves: a recognition
// engine, so a plain stand-in.
// No recognition engine runs here: every picture comes back not recognised (status 0), unless a
// test's own call (setCard) gives the card that every picture reads as.
package com.ym.idcard.reg.engine;

import android.content.Context;

import com.ym.idcard.reg.bean.IDCard;

public class OcrEngine {
    private static IDCard card = new IDCard();

    /** For tests: the card every picture reads as, from now on (null: nothing recognised again). */
    public static void setCard(IDCard read) {
        card = read == null ? new IDCard() : read;
    }

    public IDCard recognize(Context context, int type, byte[] jpeg, String headPath) {
        return card;
    }
}
