// Stand-in for the China UMS unified payment plug-in (com.chinaums.pppay.unify), which no registry
// serves: a payment service, so a plain stand-in that answers unpaid.
// Hears the outcome of a payment.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
