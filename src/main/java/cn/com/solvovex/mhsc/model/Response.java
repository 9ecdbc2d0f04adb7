/*
 * Carries a server reply whose error code and error text may arrive under either camel-case or
 * lower-case keys, plus data, wkts and dpmnhtml strings. getErrorCode and getErrorText merge the
 * two spellings and prefer the camel-case value.
 */
package cn.com.solvovex.mhsc.model;

import cn.com.solvovex.mhsc.base.JsonBean;

public class Response extends JsonBean {

    String errorCode;
    String errorText;
    String errorcode;
    String errortext;
    String data;
    String wkts;
    private String dpmnhtml;

    public String getData() {
        return data;
    }

    public String getDpmnhtml() {
        return dpmnhtml;
    }

    /**
     * If errorCode is null and errorcode is set, errorcode is copied into errorCode before it is
     * returned. For example, with errorCode null and errorcode "0" this returns "0", and errorCode
     * then stays "0", so a later setErrorcode no longer changes this result.
     */
    public String getErrorCode() {
        if (errorCode == null && errorcode != null){
            errorCode = errorcode;
        }
        return errorCode;
    }

    public String getErrorText() {
        if (errorText == null && errortext != null){
            errorText = errortext;
        }
        return errorText;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getWkts() {
        return wkts;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDpmnhtml(String dpmnhtml) {
        this.dpmnhtml = dpmnhtml;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setWkts(String wkts) {
        this.wkts = wkts;
    }

    /**
     * Prints the raw fields, so errorCode shows null here until getErrorCode has copied the
     * lower-case value in.
     */
    @Override
    public String toString() {
        return "Response{" +
                "errorCode='" + errorCode + '\'' +
                ", errorText='" + errorText + '\'' +
                ", errorcode='" + errorcode + '\'' +
                ", errortext='" + errortext + '\'' +
                ", data='" + data + '\'' +
                ", wkts='" + wkts + '\'' +
                ", dpmnhtml='" + dpmnhtml + '\'' +
                '}';
    }
}
