/*
 * Four strings for a reimbursable medical item: name, fund payment ratio, price limit and
 * reference price. Nothing is parsed into numbers here. toString lists all four for logging.
 */
package cn.com.solvovex.mhsc.models_taian.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 基本医疗保险可报销项目
 */
public class MedicalInsuranceProgramBean extends JsonBean {
    /**
     * Package-private fields, reachable from same-package code without the accessors.
     */
    String ylxmmc; // 医疗项目名称

    public String getCkj() {
        return ckj;
    }

    public String getSxzfbl() {
        return sxzfbl;
    }

    public String getXj() {
        return xj;
    }

    public String getYlxmmc() {
        return ylxmmc;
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

    public void setYlxmmc(String ylxmmc) {
        this.ylxmmc = ylxmmc;
    }

    String sxzfbl; // 基金支付比例
    String xj; // 限价
    String ckj; // 参考价

    @Override
    public String toString() {
        // Fixed order ylxmmc, sxzfbl, xj, ckj, each quoted; unset fields print as 'null'.
        return "MedicalInsuranceProgramBean{" +
                "ylxmmc='" + ylxmmc + '\'' +
                ", sxzfbl='" + sxzfbl + '\'' +
                ", xj='" + xj + '\'' +
                ", ckj='" + ckj + '\'' +
                '}';
    }
}
