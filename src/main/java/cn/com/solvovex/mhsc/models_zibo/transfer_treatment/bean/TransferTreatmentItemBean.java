/*
 * Holds one hospital entry as two strings; the row adapter shows yymc as the hospital name.
 */
package cn.com.solvovex.mhsc.models_zibo.transfer_treatment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class TransferTreatmentItemBean extends JsonBean{
    private String yybm ;
    private String yymc ;

    public String getYybm() {
        return yybm;
    }

    public String getYymc() {
        return yymc;
    }

    public void setYybm(String yybm) {
        this.yybm = yybm;
    }

    public void setYymc(String yymc) {
        this.yymc = yymc;
    }
}
