// Stand-in for the China UMS unified payment plug-in (com.chinaums.pppay.unify), which no registry
// serves: a payment service, so a plain stand-in that answers unpaid.
// A payment request: its channel and the order data.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
