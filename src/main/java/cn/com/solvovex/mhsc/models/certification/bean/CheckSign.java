/*
 * Holds a JSON response with an error code, its text and the sfqf status, each a String with a
 * getter and setter.
 */
package cn.com.solvovex.mhsc.models.certification.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class CheckSign extends JsonBean {
    private String errorcode;//错误代码
    /**
     * Text paired with errorcode; nothing here checks that the two agree.
     */
    private String errortext;
    private String sfqf;//状态

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getSfqf() {
        return sfqf;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setSfqf(String sfqf) {
        this.sfqf = sfqf;
    }
}
