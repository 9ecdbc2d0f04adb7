/*
 * Four strings for a medicare drug entry: full name, fund payment ratio, price limit and reference
 * price. They are kept as text and never parsed. toString lists them for logging.
 */
package cn.com.solvovex.mhsc.models_taian.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 医保药品目录
 */
public class MedicareDrugDirectoryBean extends JsonBean {
    /**
     * Package-private fields, reachable from same-package code without the accessors.
     */
    String ypqc; // 药品全称

    public String getCkj() {
        return ckj;
    }

    public String getSxzfbl() {
        return sxzfbl;
    }

    public String getXj() {
        return xj;
    }

    public String getYpqc() {
        return ypqc;
    }

    public void setCkj(String ckj) {
        this.ckj = ckj;
    }

    public void setSxzfbl(String sxzfbl) {
        this.sxzfbl = sxzfbl;
    }

    public void setXj(String xj) {
        this.xj = xj;
    }

    public void setYpqc(String ypqc) {
        this.ypqc = ypqc;
    }

    String sxzfbl; // 基金支付比例
    String xj; // 限价
    String ckj; // 参考价

    @Override
    public String toString() {
        // Fixed order ypqc, sxzfbl, xj, ckj, each quoted; unset fields print as 'null'.
        return "MedicareDrugDirectoryBean{" +
                "ypqc='" + ypqc + '\'' +
                ", sxzfbl='" + sxzfbl + '\'' +
                ", xj='" + xj + '\'' +
                ", ckj='" + ckj + '\'' +
                '}';
    }
}
