/*
 * Plain JSON bean with five string fields: an error message, an error code and text, a qysbkbz
 * value and a url. Accessors are pass-through, so null or empty values are stored and returned
 * unchanged.
 */
package cn.com.solvovex.mhsc.model_jinan.ecardidentify.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class CheckSbk extends JsonBean {
    private String errmsg;
    private String errorcode;
    private String errortext;
    /**
     * Kept as a raw string; nothing here interprets its value.
     */
    private String qysbkbz;
    private String url;

    public String getErrmsg() {
        return errmsg;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getQysbkbz() {
        return qysbkbz;
    }

    public String getUrl() {
        return url;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setQysbkbz(String qysbkbz) {
        this.qysbkbz = qysbkbz;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
