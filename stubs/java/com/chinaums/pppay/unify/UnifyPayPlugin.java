// Stand-in for the China UMS unified payment plug-in (com.chinaums.pppay.unify), which no registry
// serves: a payment service, so a plain stand-in that answers unpaid.
// The payment service cannot be reached from here: every request ends unpaid (code "1000") on the
// main thread.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnifyPayPlugin {
    private static UnifyPayPlugin instance;
    private UnifyPayListener listener;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) instance = new UnifyPayPlugin();
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        final UnifyPayListener to = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (to != null) to.onResult("1000", "支付未完成");
            }
        });
    }
}
