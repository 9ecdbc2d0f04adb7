// Stand-in for the ICBC payment plug-in (com.icbc.ndf.jft), which no registry serves: a payment
// service, so a plain stand-in that answers unpaid.
// The payment service cannot be reached from here: every order ends unpaid, in onError on the main
// thread, unless a test has said it is paid with setPaid.
package com.icbc.ndf.jft;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.icbc.ndf.jft.contants.PayResultVO;
import com.icbc.ndf.jft.utils.OrderResultCallBack;

public class PayActivity {
    static boolean paid;

    /** For tests: whether the next orders are paid. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void openPayActivity(Activity activity, String order, OrderResultCallBack callback) {
        answer(callback);
    }

    static void answer(final OrderResultCallBack callback) {
        final boolean result = paid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result) callback.onSuccess(new PayResultVO("0", "支付成功"));
                else callback.onError(new PayResultVO("1", "未支付"));
            }
        });
    }
}
