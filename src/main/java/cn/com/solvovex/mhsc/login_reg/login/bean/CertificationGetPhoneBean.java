/*
 * Holds an errorcode and errortext pair and a sjhm string, each with a plain getter and setter.
 * The same errorcode and errortext pair also appears on the site response beans.
 */
package cn.com.solvovex.mhsc.login_reg.login.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class CertificationGetPhoneBean extends JsonBean {
    private String errorcode;
    private String errortext;

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getSjhm() {
        return sjhm;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    private String sjhm;
}
