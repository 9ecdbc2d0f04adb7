/*
 * Holds one card transaction as fields filled from JSON, with plain getters and setters. isIncome
 * derives the direction that the list adapter uses for color and sign.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.sicard_records.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 社保卡交易记录（基本信息）
 */

public class SicardRecordBean extends JsonBean {

    private String bz;  //备注
    private String jydd;    //交易地点
    private float jye;   //交易金额
    private String jylb;    //交易类别
    private String jysj;    //交易时间
    private String xflsh;

    public String getBz() {
        return bz;
    }

    public String getJydd() {
        return jydd;
    }

    public float getJye() {
        return jye;
    }

    public String getJyeStr() {
        // Uses float concatenation, so 12.5f gives "12.5" and 1.0E7f gives "1.0E7".
        return jye + "";
    }

    public String getJylb() {
        return jylb;
    }

    public String getJysj() {
        return jysj;
    }

    public String getXflsh() {
        return xflsh;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setJydd(String jydd) {
        this.jydd = jydd;
    }

    public void setJye(float jye) {
        this.jye = jye;
    }

    public void setJylb(String jylb) {
        this.jylb = jylb;
    }

    public void setJysj(String jysj) {
        this.jysj = jysj;
    }

    public void setXflsh(String xflsh) {
        this.xflsh = xflsh;
    }

    public boolean isIncome() {
        // Only a jylb exactly equal to "收入" counts as income. Null or any other category is
        // treated as expense.
        return "收入".equals(jylb);
    }
}
