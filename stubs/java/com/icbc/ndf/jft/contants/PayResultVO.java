// Stand-in for the ICBC payment plug-in (com.icbc.ndf.jft), which no registry serves: a payment
// service, so a plain stand-in that answers unpaid.
// The outcome of a payment.
package com.icbc.ndf.jft.contants;

public class PayResultVO {
    public String tranCode;
    public String tranMsg;

    public PayResultVO(String tranCode, String tranMsg) {
        this.tranCode = tranCode;
        this.tranMsg = tranMsg;
    }
}
