/*
 * One company record made of seventeen String fields with a getter and setter for each, filled by
 * Gson as CompanyString.data when CompanyBean.getData parses its text. Gson binds JSON keys to
 * these field names, so a field whose name matches no key stays null after parsing. No value is
 * parsed or checked here; every value remains text, so any numeric conversion and null handling
 * fall to the caller.
 */
package cn.com.solvovex.mhsc.models.advertises_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class CompanyData extends JsonBean{
    /**
     * The fields are package-private, so classes in this package can read them directly as well as
     * through the getters.
     */
    String zsnvbx;
    String whcd;
    String dwmc;
    String bz;
    String nlyq;
    String zsnxrs;
    String zsvxrs;
    String hylx;
    String gzsm;
    String cclx;
    String lxr;
    String dwdz;
    String lxdh;
    String gzdysm;
    String dwjj;
    String jjlx;
    String jzrs;

    /**
     * Getters return the stored string as is, which is null when the JSON lacked that key.
     */
    public String getBz() {
        return bz;
    }
    public String getCclx() {
        return cclx;
    }

    public String getDwdz() {
        return dwdz;
    }

    public String getDwjj() {
        return dwjj;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getGzdysm() {
        return gzdysm;
    }

    public String getGzsm() {
        return gzsm;
    }

    public String getHylx() {
        return hylx;
    }

    public String getJjlx() {
        return jjlx;
    }

    public String getJzrs() {
        return jzrs;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getLxr() {
        return lxr;
    }

    public String getNlyq() {
        return nlyq;
    }

    public String getWhcd() {
        return whcd;
    }

    public String getZsnvbx() {
        return zsnvbx;
    }

    public String getZsnxrs() {
        return zsnxrs;
    }

    public String getZsvxrs() {
        return zsvxrs;
    }

    /**
     * Setters store the given string without checks; null and empty values are kept.
     */
    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCclx(String cclx) {
        this.cclx = cclx;
    }

    public void setDwdz(String dwdz) {
        this.dwdz = dwdz;
    }

    public void setDwjj(String dwjj) {
        this.dwjj = dwjj;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setGzdysm(String gzdysm) {
        this.gzdysm = gzdysm;
    }

    public void setGzsm(String gzsm) {
        this.gzsm = gzsm;
    }

    public void setHylx(String hylx) {
        this.hylx = hylx;
    }

    public void setJjlx(String jjlx) {
        this.jjlx = jjlx;
    }

    public void setJzrs(String jzrs) {
        this.jzrs = jzrs;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public void setNlyq(String nlyq) {
        this.nlyq = nlyq;
    }

    public void setWhcd(String whcd) {
        this.whcd = whcd;
    }

    public void setZsnvbx(String zsnvbx) {
        this.zsnvbx = zsnvbx;
    }

    public void setZsnxrs(String zsnxrs) {
        this.zsnxrs = zsnxrs;
    }

    public void setZsvxrs(String zsvxrs) {
        this.zsvxrs = zsvxrs;
    }

    @Override
    public String toString() {
        // Sixteen of the seventeen fields are printed, each in single quotes; jzrs is left out, so
        // it does not appear in logs built from this string.
        return "CompanyData{" +
                "zsnvbx='" + zsnvbx + '\'' +
                ", whcd='" + whcd + '\'' +
                ", dwmc='" + dwmc + '\'' +
                ", bz='" + bz + '\'' +
                ", nlyq='" + nlyq + '\'' +
                ", zsnxrs='" + zsnxrs + '\'' +
                ", zsvxrs='" + zsvxrs + '\'' +
                ", hylx='" + hylx + '\'' +
                ", gzsm='" + gzsm + '\'' +
                ", cclx='" + cclx + '\'' +
                ", lxr='" + lxr + '\'' +
                ", dwdz='" + dwdz + '\'' +
                ", lxdh='" + lxdh + '\'' +
                ", gzdysm='" + gzdysm + '\'' +
                ", dwjj='" + dwjj + '\'' +
                ", jjlx='" + jjlx + '\'' +
                '}';
    }
}
