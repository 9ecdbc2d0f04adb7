// Stand-in for the ID card OCR engine (com.ym.idcard.reg), which no registry serves: a recognition
// engine, so a plain stand-in.
// No recognition engine runs here: every picture comes back not recognised (status 0), unless a
// test has set the card the engine reads with recognise.
package com.ym.idcard.reg.engine;

import android.content.Context;

import com.ym.idcard.reg.bean.IDCard;

public class OcrEngine {
    private static IDCard card;

    /** For tests: the card every picture is read as from now on (null: not recognised again). */
    public static void recognise(IDCard readAs) {
        card = readAs;
    }

    public IDCard recognize(Context context, int type, byte[] jpeg, String headPath) {
        return card != null ? card : new IDCard();
    }
}
