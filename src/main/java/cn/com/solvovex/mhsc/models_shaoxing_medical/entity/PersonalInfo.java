/*
 * Holds five string fields as a JsonBean, with getters and setters that pass values through
 * unchanged.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class PersonalInfo extends JsonBean {
    /**
     * Typed as String, so whatever this field holds is kept as raw text. This class does no
     * parsing, so structured content inside it needs a separate decoding step by its reader.
     */
    private String data;
    private String errorCode;
    private String errorText;
    private String tsxx;
    private String xgbz;

    public String getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public String getTsxx() {
        return tsxx;
    }

    public String getXgbz() {
        return xgbz;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }

    public void setXgbz(String xgbz) {
        this.xgbz = xgbz;
    }
}
