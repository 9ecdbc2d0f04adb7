/*
 * Holds the card summary totals as floats, plus the list of single transaction records in ds. Each
 * total also has a String getter for display, and all of them except the balance add "元" to the
 * end.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.sicard_records.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

/**
 * 社保卡交易记录
 */

public class SicardRecordsInfoBean extends JsonBean {

    private float bysr;    // 本月收入
    private float byzc;    // 本月支出
    private float sbkye;    // 社保卡余额
    private float srze;    // 收入总额
    private float zcze;    // 支出总额
    /**
     * Stays null if never set, and getDs returns this list itself, so callers changing it change
     * this bean's data.
     */
    private ArrayList<SicardRecordBean> ds; // 社保卡交易数据

    public float getBysr() {
        return bysr;
    }

    public String getBysrStr() {
        // Built by float-to-string concatenation: 3.0f yields "3.0元", and values of ten million or
        // more switch to exponent form, as in "1.0E7元".
        return bysr + "元";
    }

    public float getByzc() {
        return byzc;
    }

    public String getByzcStr() {
        return byzc + "元";
    }

    public ArrayList<SicardRecordBean> getDs() {
        return ds;
    }

    public float getSbkye() {
        return sbkye;
    }

    public String getSbkyeStr() {
        // Unlike the other totals, the balance string has no "元" suffix.
        return sbkye + "";
    }

    public float getSrze() {
        return srze;
    }

    public String getSrzeStr() {
        return srze + "元";
    }

    public float getZcze() {
        return zcze;
    }

    public String getZczeStr() {
        return zcze + "元";
    }

    public void setBysr(float bysr) {
        this.bysr = bysr;
    }

    public void setByzc(float byzc) {
        this.byzc = byzc;
    }

    public void setDs(ArrayList<SicardRecordBean> ds) {
        this.ds = ds;
    }

    public void setSbkye(float sbkye) {
        this.sbkye = sbkye;
    }

    public void setSrze(float srze) {
        this.srze = srze;
    }

    public void setZcze(float zcze) {
        this.zcze = zcze;
    }
}
