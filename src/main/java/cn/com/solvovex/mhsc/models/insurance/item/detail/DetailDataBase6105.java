/*
 * Base data for detail rows that need nine extra string fields, with a getter and setter for each
 * and no other logic; PayDetailData extends it.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail;

/**
 * Inherits the FeeDetail list from DetailDataBase, so an entry carries these nine fields and may
 * also carry fee entries whose fields have the same names.
 */
public class DetailDataBase6105 extends DetailDataBase {

    /**
     * All fields start null until their setters are called; no getter substitutes a default.
     */
    private String dyfkssq;
    private String bflx;
    private String xm;
    private String bfqytxrybz;
    private String zfbz;
    private String sfzhm;
    private String bflxcode;
    private String yldyhj;
    private String zfbzcode;

    public String getBflx() {
        return bflx;
    }

    public String getBflxcode() {
        return bflxcode;
    }

    public String getBfqytxrybz() {
        return bfqytxrybz;
    }

    public String getDyfkssq() {
        return dyfkssq;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getXm() {
        return xm;
    }

    public String getYldyhj() {
        return yldyhj;
    }

    public String getZfbz() {
        return zfbz;
    }

    public String getZfbzcode() {
        return zfbzcode;
    }

    public void setBflx(String bflx) {
        this.bflx = bflx;
    }

    public void setBflxcode(String bflxcode) {
        this.bflxcode = bflxcode;
    }

    public void setBfqytxrybz(String bfqytxrybz) {
        this.bfqytxrybz = bfqytxrybz;
    }

    public void setDyfkssq(String dyfkssq) {
        this.dyfkssq = dyfkssq;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setYldyhj(String yldyhj) {
        this.yldyhj = yldyhj;
    }

    public void setZfbz(String zfbz) {
        this.zfbz = zfbz;
    }

    public void setZfbzcode(String zfbzcode) {
        this.zfbzcode = zfbzcode;
    }
}
