// Stand-in for the ID card OCR engine (com.ym.idcard.reg), which no registry serves: a recognition
// engine, so a plain stand-in.
// No recognition engine runs here: every picture comes back not recognised (status 0).
package com.ym.idcard.reg.engine;

import android.content.Context;

import com.ym.idcard.reg.bean.IDCard;

public class OcrEngine {
    public IDCard recognize(Context context, int type, byte[] jpeg, String headPath) {
        return new IDCard();
    }
}
