/*
 * Holds the sign number returned by the server, which ScanLoginController appends to the scanned
 * login URL as signo.
 */
package cn.com.solvovex.mhsc.models_zibo.scan_login;

import cn.com.solvovex.mhsc.base.JsonBean;

public class SignNo extends JsonBean {
    /**
     * 签名号
     */
    private String signno;

    public String getSignno() {
        return signno;
    }

    public void setSignno(String signno) {
        this.signno = signno;
    }
}
