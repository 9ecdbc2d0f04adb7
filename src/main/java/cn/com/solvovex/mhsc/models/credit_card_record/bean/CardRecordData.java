/*
 * Holds one record as plain string fields that Gson fills by field name, plus two getters that
 * reshape their values. getJysj cuts its field to at most eight characters and getJye reformats
 * its field to two decimal places. Both store the result back into the field, so later reads and
 * toString see the reshaped value.
 */
package cn.com.solvovex.mhsc.models.credit_card_record.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.DebugLog;

import java.text.DecimalFormat;

public class CardRecordData extends JsonBean {

    /**
     * Gson matches JSON keys to these exact field names, so renaming a field stops it from being
     * filled.
     */
    String kh;
    String jylb;
    String xflsh;
    String jysj;
    String jye;
    String jyjgbm;
    String sbjgbh;
    String jydd;
    String sxh;

    public CardRecordData() {
    }

    public String getKh() {
        return kh;
    }

    public String getJylb() {
        return jylb;
    }

    public String getXflsh() {
        return xflsh;
    }

    public String getJysj() {
        DebugLog.logDebug("Debug_cardRecordData", "jysj:" + jysj);
        // A null field returns an empty string but stays null. Otherwise "123456789012" becomes,
        // and stays, "12345678", and a value of eight characters or fewer is kept whole.
        if (jysj != null) {
            jysj = jysj.substring(0, Math.min(8, jysj.length()));
            return jysj;
        }
        return "";
    }

    public String getJye() {
        // The pattern keeps at least one integer digit and exactly two decimals: "12.5" becomes
        // "12.50" and ".5" becomes "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        try {
            // Overwriting the field is harmless on repeat calls, because an already formatted
            // value formats to itself.
            jye = decimalFormat.format(Double.parseDouble(jye));
        } catch (Exception e) {
            // Reached when the field is null or not a number; the field is then returned
            // unchanged.
            e.printStackTrace();
        }
        return jye;
    }

    public String getJyjgbm() {
        return jyjgbm;
    }

    public String getSbjgbh() {
        return sbjgbh;
    }

    public String getJydd() {
        return jydd;
    }

    public String getSxh() {
        return sxh;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public void setJylb(String jylb) {
        this.jylb = jylb;
    }

    public void setXflsh(String xflsh) {
        this.xflsh = xflsh;
    }

    public void setJysj(String jysj) {
        this.jysj = jysj;
    }

    public void setJye(String jye) {
        this.jye = jye;
    }

    public void setJyjgbm(String jyjgbm) {
        this.jyjgbm = jyjgbm;
    }

    public void setSbjgbh(String sbjgbh) {
        this.sbjgbh = sbjgbh;
    }

    public void setJydd(String jydd) {
        this.jydd = jydd;
    }

    public void setSxh(String sxh) {
        this.sxh = sxh;
    }

    @Override
    public String toString() {
        return "CardRecordData{" +
                "kh='" + kh + '\'' +
                ", jylb='" + jylb + '\'' +
                ", xflsh='" + xflsh + '\'' +
                ", jysj='" + jysj + '\'' +
                ", jye='" + jye + '\'' +
                ", jyjgbm='" + jyjgbm + '\'' +
                ", sbjgbh='" + sbjgbh + '\'' +
                ", jydd='" + jydd + '\'' +
                ", sxh='" + sxh + '\'' +
                '}';
    }
}
