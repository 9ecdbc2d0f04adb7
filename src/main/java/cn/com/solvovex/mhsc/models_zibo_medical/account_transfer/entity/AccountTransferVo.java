/*
 * Carries the add-transfer form to the server: AddAccountTransferActivity.submit copies the
 * checked inputs into one instance and passes its toHashMap() result to CommonApi.submitTransfer.
 * Reason and type each travel as a pair, the shown text in fhyymc or ylzhjqlbmc and the picker
 * code, read back from the TextView tag, in fhyy or ylzhjqlb.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.account_transfer.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class AccountTransferVo extends JsonBean {
    private String dbrgx;
    private String dbrsfzhm;
    private String dbrxm;
    /**
     * Cast from the tag of tv_reason, which only the code picker sets; fhyymc holds the text of
     * the same pick.
     */
    private String fhyy;
    private String fhyymc;
    private String khzhje;
    private String swhdcrq;
    /**
     * Cast from the tag of tv_type, set by the same picker pick whose text goes into ylzhjqlbmc.
     */
    private String ylzhjqlb;
    private String ylzhjqlbmc;

    public String getDbrgx() {
        return dbrgx;
    }

    public String getDbrsfzhm() {
        return dbrsfzhm;
    }

    public String getDbrxm() {
        return dbrxm;
    }

    public String getFhyy() {
        return fhyy;
    }

    public String getFhyymc() {
        return fhyymc;
    }

    public String getKhzhje() {
        return khzhje;
    }

    public String getSwhdcrq() {
        return swhdcrq;
    }

    public String getYlzhjqlb() {
        return ylzhjqlb;
    }

    public String getYlzhjqlbmc() {
        return ylzhjqlbmc;
    }

    public void setDbrgx(String dbrgx) {
        this.dbrgx = dbrgx;
    }

    public void setDbrsfzhm(String dbrsfzhm) {
        this.dbrsfzhm = dbrsfzhm;
    }

    public void setDbrxm(String dbrxm) {
        this.dbrxm = dbrxm;
    }

    public void setFhyy(String fhyy) {
        this.fhyy = fhyy;
    }

    public void setFhyymc(String fhyymc) {
        this.fhyymc = fhyymc;
    }

    public void setKhzhje(String khzhje) {
        this.khzhje = khzhje;
    }

    public void setSwhdcrq(String swhdcrq) {
        this.swhdcrq = swhdcrq;
    }

    public void setYlzhjqlb(String ylzhjqlb) {
        this.ylzhjqlb = ylzhjqlb;
    }

    public void setYlzhjqlbmc(String ylzhjqlbmc) {
        this.ylzhjqlbmc = ylzhjqlbmc;
    }
}
