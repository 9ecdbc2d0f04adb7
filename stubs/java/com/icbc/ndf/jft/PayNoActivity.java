// Stand-in for the ICBC payment plug-in (com.icbc.ndf.jft), which no registry serves: a payment
// service, so a plain stand-in that answers unpaid.
// Pays an order without the payment page; it ends as PayActivity's orders do.
package com.icbc.ndf.jft;

import android.app.Activity;

import com.icbc.ndf.jft.utils.OrderResultCallBack;

public class PayNoActivity {
    public static void payForItem(String payType, Activity activity, String order, OrderResultCallBack callback) {
        PayActivity.answer(callback);
    }
}
