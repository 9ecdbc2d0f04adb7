/*
 * Holds data, errorcode and errortext as plain strings. The accessors only store and return them.
 * data stays a String rather than any bean type here, so callers must parse it themselves.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class PaymentOrderOriginBean extends JsonBean {
    private String data;
    private String errorcode;
    private String errortext;

    public String getData() {
        return data;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }
}
