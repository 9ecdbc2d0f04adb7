/*
 * Holds one record as four String fields: nd, dnzhye, lnzhye and grzhye. AccountInfoAdapter shows
 * them as a year label and three balances. Nothing is parsed or checked here, and any field that
 * was never set reads as null.
 */
package cn.com.solvovex.mhsc.models_changxing.hospital_insurance.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class AccountInfoBean extends JsonBean{

    private String nd;
    private String dnzhye;
    private String lnzhye;
    private String grzhye;

    public String getDnzhye() {
        return dnzhye;
    }

    public String getGrzhye() {
        return grzhye;
    }

    public String getLnzhye() {
        return lnzhye;
    }

    public String getNd() {
        return nd;
    }

    public void setDnzhye(String dnzhye) {
        this.dnzhye = dnzhye;
    }

    public void setGrzhye(String grzhye) {
        this.grzhye = grzhye;
    }

    public void setLnzhye(String lnzhye) {
        this.lnzhye = lnzhye;
    }

    public void setNd(String nd) {
        this.nd = nd;
    }

    /**
     * Prints every field in quotes, so an unset field appears as 'null'.
     */
    @Override
    public String toString() {
        return "AccountInfoBean{" +
                "nd='" + nd + '\'' +
                ", dnzhye='" + dnzhye + '\'' +
                ", lnzhye='" + lnzhye + '\'' +
                ", grzhye='" + grzhye + '\'' +
                '}';
    }
}
