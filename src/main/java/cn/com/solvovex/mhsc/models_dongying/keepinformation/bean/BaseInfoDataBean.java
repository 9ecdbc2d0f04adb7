/*
 * Holds one person's record as eight string properties with plain getters and setters, on a
 * JsonBean subclass. JsonBean.fromJson builds beans like this one from a JSON string.
 */
package cn.com.solvovex.mhsc.models_dongying.keepinformation.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class BaseInfoDataBean extends JsonBean {
    /**
     * Several of these names (sjhm, txdz, yjdz, hkszd, yzbm, ryid) are the same strings the modify
     * fragments use as request keys.
     */
    private String xm;// 姓名
    private String sjhm;// 手机号码
    private String txdz;// 联系地址
    private String sfzhm;// 身份证号码
    private String hkszd;// 户口所在地
    private String yjdz;// 通讯地址
    private String ryid;// 人员id
    private String yzbm;// 邮政编码


    /**
     * The getters and setters below do no checking, so a field read before its setter runs is
     * null.
     */
    public String getHkszd() {
        return hkszd;
    }

    public String getRyid() {
        return ryid;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getSjhm() {
        return sjhm;
    }

    public String getTxdz() {
        return txdz;
    }

    public String getXm() {
        return xm;
    }

    public String getYjdz() {
        return yjdz;
    }

    public String getYzbm() {
        return yzbm;
    }


    public void setHkszd(String hkszd) {
        this.hkszd = hkszd;
    }

    public void setRyid(String ryid) {
        this.ryid = ryid;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public void setTxdz(String txdz) {
        this.txdz = txdz;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setYjdz(String yjdz) {
        this.yjdz = yjdz;
    }

    public void setYzbm(String yzbm) {
        this.yzbm = yzbm;
    }

}
