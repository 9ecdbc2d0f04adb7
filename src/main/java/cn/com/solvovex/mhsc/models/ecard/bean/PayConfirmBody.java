/*
 * Body holding a password and the ddh string, with retCode and retMsg passed up to WrapperBody;
 * RESULT_CONFIRMED and RESULT_CANCELED are shared static strings, not per-instance fields.
 */
package cn.com.solvovex.mhsc.models.ecard.bean;

import cn.com.solvovex.mhsc.socket.message.WrapperBody;

public class PayConfirmBody extends WrapperBody {
    public transient static String RESULT_CONFIRMED = "RESULT_CONFIRMED";
    public transient static String RESULT_CANCELED = "RESULT_CANCELED";

    private String password;
    private String ddh;

    public PayConfirmBody(int retCode, String retMsg, String password, String ddh){
        super(retCode, retMsg);
        this.password = password;
        this.ddh = ddh;
    }


}
