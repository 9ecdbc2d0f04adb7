// Stand-in for the ICBC payment plug-in (com.icbc.ndf.jft), which no registry serves: a payment
// service, so a plain stand-in that answers unpaid.
// Hears the outcome of a payment.
package com.icbc.ndf.jft.utils;

import com.icbc.ndf.jft.contants.PayResultVO;

public interface OrderResultCallBack {
    void onSuccess(PayResultVO result);

    void onError(PayResultVO result);
}
