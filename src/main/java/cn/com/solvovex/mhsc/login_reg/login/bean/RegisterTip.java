/*
 * Carries one string, tsnr, with a getter and setter and no other logic.
 */
package cn.com.solvovex.mhsc.login_reg.login.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class RegisterTip extends JsonBean {
    private String tsnr;

    public String getTsnr() {
        return tsnr;
    }

    public void setTsnr(String tsnr) {
        this.tsnr = tsnr;
    }
}
