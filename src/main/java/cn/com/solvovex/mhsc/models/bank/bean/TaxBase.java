/*
 * Holds a flat record with an error code and text, many other scalar fields and a list of nested
 * DcdsBean entries. All fields are private with plain accessors; strings and the list default to
 * null, the two int fields to 0, and setters store values without checks. DcdsBean adds a boolean
 * check flag to each list entry.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class TaxBase extends JsonBean {

    /**
     * errorcode and errortext are stored as given; no method here inspects them or changes
     * behavior based on them.
     */
    private String errorcode;
    private String errortext;
    private String yh_app;
    /**
     * jfnx and sfrq are int, unlike the other scalars, so an unset value reads as 0 and cannot be
     * told apart from a real 0.
     */
    private int jfnx;
    private String yhdm;
    private int sfrq;
    /**
     * dcds stays null until setDcds runs, and setDcds keeps the caller's list rather than copying
     * it.
     */
    private List<DcdsBean> dcds;
    private String xm;
    private String jfrlx;
    private String rybm;
    private String xzlx;
    private String sfzhm;
    private String zgswjgdm;
    private String tsxx;
    private String zspmmc;
    private String zspmdm;
    private String zsxmdm;
    private String zsxmmc;
    private String zszmdm;
    private String zszmmc;

    /**
     * Returns the stored list itself, so changes made through it, such as toggling an entry's
     * check flag, are visible to every holder of this TaxBase.
     */
    public List<DcdsBean> getDcds() {
        return dcds;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public int getJfnx() {
        return jfnx;
    }

    public String getJfrlx() {
        return jfrlx;
    }

    public String getRybm() {
        return rybm;
    }

    public int getSfrq() {
        return sfrq;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getTsxx() {
        return tsxx;
    }

    public String getXm() {
        return xm;
    }

    public String getXzlx() {
        return xzlx;
    }

    public String getYh_app() {
        return yh_app;
    }

    public String getYhdm() {
        return yhdm;
    }

    public String getZgswjgdm() {
        return zgswjgdm;
    }

    public String getZspmdm() {
        return zspmdm;
    }

    public String getZspmmc() {
        return zspmmc;
    }

    public String getZsxmdm() {
        return zsxmdm;
    }

    public String getZsxmmc() {
        return zsxmmc;
    }

    public String getZszmdm() {
        return zszmdm;
    }

    public String getZszmmc() {
        return zszmmc;
    }

    public void setDcds(List<DcdsBean> dcds) {
        this.dcds = dcds;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    /**
     * Accepts any int, including zero and negatives; no range is enforced.
     */
    public void setJfnx(int jfnx) {
        this.jfnx = jfnx;
    }

    public void setJfrlx(String jfrlx) {
        this.jfrlx = jfrlx;
    }

    public void setRybm(String rybm) {
        this.rybm = rybm;
    }

    public void setSfrq(int sfrq) {
        this.sfrq = sfrq;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXzlx(String xzlx) {
        this.xzlx = xzlx;
    }

    public void setYh_app(String yh_app) {
        this.yh_app = yh_app;
    }

    public void setYhdm(String yhdm) {
        this.yhdm = yhdm;
    }

    public void setZgswjgdm(String zgswjgdm) {
        this.zgswjgdm = zgswjgdm;
    }

    public void setZspmdm(String zspmdm) {
        this.zspmdm = zspmdm;
    }

    public void setZspmmc(String zspmmc) {
        this.zspmmc = zspmmc;
    }

    public void setZsxmdm(String zsxmdm) {
        this.zsxmdm = zsxmdm;
    }

    public void setZsxmmc(String zsxmmc) {
        this.zsxmmc = zsxmmc;
    }

    public void setZszmdm(String zszmdm) {
        this.zszmdm = zszmdm;
    }

    public void setZszmmc(String zszmmc) {
        this.zszmmc = zszmmc;
    }

    /**
     * Static nested type, so entries can be built without a TaxBase instance; it extends JsonBean
     * like the outer class and has no toString of its own.
     */
    public static class DcdsBean extends JsonBean {

        private String jfje;
        private String sbjbjgdm;
        private String yjfedc;
        /**
         * yxqq and yxqz are kept as plain text; no parsing or ordering check is applied.
         */
        private String yxqq;
        private String yxqz;
        /**
         * zspmdm, zsxmdm and zszmdm share names with fields on TaxBase, but nothing here copies
         * values between an entry and its outer record.
         */
        private String zspmdm;
        private String zsxmdm;
        private String zszmdm;
        /**
         * Starts false and is the only non-string field; it is read by isCheck() and written by
         * setCheck(), and nothing else in the class sets it.
         */
        private boolean isCheck;

        public String getJfje() {
            return jfje;
        }

        public String getSbjbjgdm() {
            return sbjbjgdm;
        }

        public String getYjfedc() {
            return yjfedc;
        }

        public String getYxqq() {
            return yxqq;
        }

        public String getYxqz() {
            return yxqz;
        }

        public String getZspmdm() {
            return zspmdm;
        }

        public String getZsxmdm() {
            return zsxmdm;
        }

        public String getZszmdm() {
            return zszmdm;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setJfje(String jfje) {
            this.jfje = jfje;
        }

        public void setSbjbjgdm(String sbjbjgdm) {
            this.sbjbjgdm = sbjbjgdm;
        }

        public void setYjfedc(String yjfedc) {
            this.yjfedc = yjfedc;
        }

        public void setYxqq(String yxqq) {
            this.yxqq = yxqq;
        }

        public void setYxqz(String yxqz) {
            this.yxqz = yxqz;
        }

        public void setZspmdm(String zspmdm) {
            this.zspmdm = zspmdm;
        }

        public void setZsxmdm(String zsxmdm) {
            this.zsxmdm = zsxmdm;
        }

        public void setZszmdm(String zszmdm) {
            this.zszmdm = zszmdm;
        }
    }
}
