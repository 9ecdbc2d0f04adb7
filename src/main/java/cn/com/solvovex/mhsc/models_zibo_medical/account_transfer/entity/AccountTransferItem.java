/*
 * One row of the transfer record list, built by JsonBean.fromJson inside AccountTransfer and shown
 * by AccountTransferAdapter with the item_account_transfer layout. Every field is a plain String,
 * so values such as khzhje and swhdcrq reach the row as the reply's text, with no number or date
 * parsing here.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.account_transfer.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class AccountTransferItem extends JsonBean {
    /**
     * dbrgx, dbrsfzhm, dbrxm, fhyymc, khzhje, swhdcrq and ylzhjqlbmc share their names with
     * AccountTransferVo fields that the add form fills; this row keeps only the display names, not
     * the codes fhyy and ylzhjqlb.
     */
    private String dbrgx;
    private String dbrsfzhm;
    private String dbrxm;
    private String fhyymc;
    private String khzhje;
    /**
     * sfzhm, shjgmc, shyj, sqsj and statemc have no counterpart in AccountTransferVo, so the add
     * form never sets them.
     */
    private String sfzhm;
    private String shjgmc;
    private String shyj;
    private String sqsj;
    private String statemc;
    private String swhdcrq;
    private String ylzhjqlbmc;

    /**
     * Accessors return whatever fromJson stored, with no conversion or defaulting.
     */
    public String getDbrgx() {
        return dbrgx;
    }

    public String getDbrsfzhm() {
        return dbrsfzhm;
    }

    public String getDbrxm() {
        return dbrxm;
    }

    public String getFhyymc() {
        return fhyymc;
    }

    public String getKhzhje() {
        return khzhje;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getShjgmc() {
        return shjgmc;
    }

    public String getShyj() {
        return shyj;
    }

    public String getSqsj() {
        return sqsj;
    }

    public String getStatemc() {
        return statemc;
    }

    public String getSwhdcrq() {
        return swhdcrq;
    }

    public String getYlzhjqlbmc() {
        return ylzhjqlbmc;
    }

    /**
     * Setters store the given value unchanged, null included.
     */
    public void setDbrgx(String dbrgx) {
        this.dbrgx = dbrgx;
    }

    public void setDbrsfzhm(String dbrsfzhm) {
        this.dbrsfzhm = dbrsfzhm;
    }

    public void setDbrxm(String dbrxm) {
        this.dbrxm = dbrxm;
    }

    public void setFhyymc(String fhyymc) {
        this.fhyymc = fhyymc;
    }

    public void setKhzhje(String khzhje) {
        this.khzhje = khzhje;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setShjgmc(String shjgmc) {
        this.shjgmc = shjgmc;
    }

    public void setShyj(String shyj) {
        this.shyj = shyj;
    }

    public void setSqsj(String sqsj) {
        this.sqsj = sqsj;
    }

    public void setStatemc(String statemc) {
        this.statemc = statemc;
    }

    public void setSwhdcrq(String swhdcrq) {
        this.swhdcrq = swhdcrq;
    }

    public void setYlzhjqlbmc(String ylzhjqlbmc) {
        this.ylzhjqlbmc = ylzhjqlbmc;
    }
}
