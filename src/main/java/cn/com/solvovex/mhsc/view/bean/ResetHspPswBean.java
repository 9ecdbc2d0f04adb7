/*
 * Holds three strings, errorcode, errortext and tsxx, as a JsonBean, with a getter and a setter
 * for each and no other logic; each value is stored and returned unchanged.
 */
package cn.com.solvovex.mhsc.view.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class ResetHspPswBean extends JsonBean {

    private String errorcode;
    private String errortext;
    private String tsxx;

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getTsxx() {
        return tsxx;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }
}
