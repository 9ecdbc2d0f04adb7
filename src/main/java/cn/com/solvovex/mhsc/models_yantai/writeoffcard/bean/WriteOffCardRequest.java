/*
 * Holds the six string values of a social-security-card write-off request: card number,
 * verification-code id, SMS code, phone number, social security number and name. The constructor
 * fills every field in one call, and the getters and setters read or replace single values
 * afterwards.
 */
package cn.com.solvovex.mhsc.models_yantai.writeoffcard.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class WriteOffCardRequest extends JsonBean {
    private String kh;// 社保卡卡号
    private String yzmid;// 验证码id
    private String sjyzm;// 手机验证码
    private String sjhm;// 手机号码
    private String shbzhm;// 社会保障号码
    private String xm;// 姓名

    /**
     * All six parameters are Strings, so passing them in the wrong order still compiles and
     * silently puts values in the wrong fields; callers must follow the order kh, yzmid, sjyzm,
     * sjhm, shbzhm, xm.
     */
    public WriteOffCardRequest(String kh, String yzmid, String sjyzm, String sjhm, String shbzhm, String xm) {
        this.kh = kh;
        this.yzmid = yzmid;
        this.sjyzm = sjyzm;
        this.sjhm = sjhm;
        this.shbzhm = shbzhm;
        this.xm = xm;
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

    public String getSjyzm() {
        return sjyzm;
    }

    public String getXm() {
        return xm;
    }

    public String getYzmid() {
        return yzmid;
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

    public void setSjyzm(String sjyzm) {
        this.sjyzm = sjyzm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setYzmid(String yzmid) {
        this.yzmid = yzmid;
    }

    @Override
    public String toString() {
        // Prints all six fields verbatim, including the SMS code, phone number and social security
        // number, so anything that logs this object writes those values out; null fields appear as
        // the text null.
        return "WriteOffCardRequest{" +
                "kh='" + kh + '\'' +
                ", yzmid='" + yzmid + '\'' +
                ", sjyzm='" + sjyzm + '\'' +
                ", sjhm='" + sjhm + '\'' +
                ", shbzhm='" + shbzhm + '\'' +
                ", xm='" + xm + '\'' +
                '}';
    }
}
