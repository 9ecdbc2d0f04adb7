/*
 * Holds a result with a return code and return text plus the card holder's card number, social
 * security number, phone number and name. It has no constructor of its own, so each field stays
 * null until its setter runs.
 */
package cn.com.solvovex.mhsc.models_yantai.writeoffcard.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class WriteOffLoginBean extends JsonBean {
    /**
     * Null until setErrorcode is called, so code reading getErrorcode must handle null as well as
     * any returned code.
     */
    private String errorcode; //返回码

    private String errortext; //返回文本

    private String kh; //社保卡卡号

    private String shbzhm; //社会保障号码

    private String sjhm; //手机号码

    private String xm; //姓名

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getKh() {
        return kh;
    }

    public String getShbzhm() {
        return shbzhm;
    }

    public String getSjhm() {
        return sjhm;
    }

    public String getXm() {
        return xm;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public void setShbzhm(String shbzhm) {
        this.shbzhm = shbzhm;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

}
