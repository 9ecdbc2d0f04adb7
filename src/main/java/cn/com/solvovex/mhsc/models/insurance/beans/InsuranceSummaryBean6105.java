/*
 * Holds one decoded reply as plain mutable state: several error code and error text fields, a type
 * string, and two lists of nested record beans whose classes hold only String fields with getters
 * and setters. No member has logic of its own; every getter returns the stored reference and every
 * setter overwrites it, with nothing checked, copied or derived. Unlike InsuranceSummaryBean,
 * which keeps its payload as JSON text and parses it on each getData call, this class holds its
 * lists already typed.
 */
package cn.com.solvovex.mhsc.models.insurance.beans;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * Every field starts null and stays null until its setter runs, so callers must null-check each
 * getter result, including both lists.
 */
public class InsuranceSummaryBean6105 extends JsonBean {
    /**
     * Three error code fields and two error text fields sit side by side; none is derived from
     * another, so a caller has to read each one it relies on.
     */
    private String errcode;
    private String _lesb__errcode_;
    private String errorcode;
    /**
     * Kept as a single String and not tied to ds_resiperbase; setting one leaves the other
     * unchanged.
     */
    private String typelistfords_resiperbase;
    private String errtext;
    private String errortext;
    /**
     * The generic element types mean these lists can only take their matching record class through
     * the typed setters.
     */
    private List<DsResiperbaseBean> ds_resiperbase;
    private List<DsBean> ds;

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * bean's state.
     */
    public List<DsBean> getDs() {
        return ds;
    }

    /**
     * Same sharing rule as getDs: the caller and the bean see the same list object.
     */
    public List<DsResiperbaseBean> getDs_resiperbase() {
        return ds_resiperbase;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getErrtext() {
        return errtext;
    }

    public String getTypelistfords_resiperbase() {
        return typelistfords_resiperbase;
    }

    /**
     * The accessor name keeps the field's leading, doubled and trailing underscores exactly as the
     * field has them.
     */
    public String get_lesb__errcode_() {
        return _lesb__errcode_;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show through getDs; passing null clears it.
     */
    public void setDs(List<DsBean> ds) {
        this.ds = ds;
    }

    /**
     * Same reference rule as setDs; an empty list and null are both accepted and kept as given.
     */
    public void setDs_resiperbase(List<DsResiperbaseBean> ds_resiperbase) {
        this.ds_resiperbase = ds_resiperbase;
    }

    /**
     * Scalar setters do no trimming or validation, so empty strings and null are stored unchanged.
     */
    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setErrtext(String errtext) {
        this.errtext = errtext;
    }

    public void setTypelistfords_resiperbase(String typelistfords_resiperbase) {
        this.typelistfords_resiperbase = typelistfords_resiperbase;
    }

    public void set_lesb__errcode_(String _lesb__errcode_) {
        this._lesb__errcode_ = _lesb__errcode_;
    }

    /**
     * Static nested, so instances exist without any outer InsuranceSummaryBean6105; each ds record
     * carries its own cbrq and xzbz, unrelated to the same-named fields in DsResiperbaseBean.
     */
    public static class DsBean extends JsonBean {
        /**
         * All three values are Strings, so their content stays as raw text and is neither parsed
         * nor checked here.
         */
        private String cbrq;
        private String xzbz;
        private String xzbzmc;

        public String getCbrq() {
            return cbrq;
        }

        public String getXzbz() {
            return xzbz;
        }

        public String getXzbzmc() {
            return xzbzmc;
        }

        /**
         * Setters map one to one onto the fields with no side effects on the other two values.
         */
        public void setCbrq(String cbrq) {
            this.cbrq = cbrq;
        }

        public void setXzbz(String xzbz) {
            this.xzbz = xzbz;
        }

        public void setXzbzmc(String xzbzmc) {
            this.xzbzmc = xzbzmc;
        }
    }

    /**
     * Static nested record for each ds_resiperbase entry; it holds forty-one String fields and no
     * logic beyond plain accessors.
     */
    public static class DsResiperbaseBean extends JsonBean {
        private String rylb;
        private String xm;
        /**
         * Eleven fields come in pairs, a base name and the same name ending in code (xb and
         * xbcode, mz and mzcode, through hkxz and hkxzcode); each half is stored separately and
         * nothing keeps a pair consistent.
         */
        private String xb;
        private String xbcode;
        private String csrq;
        private String mz;
        private String mzcode;
        private String sczt;
        private String scztcode;
        private String zhjlny;
        private String cjgzrq;
        private String yzbm;
        private String lxdh;
        private String sfzhm;
        private String xl;
        private String xlcode;
        private String jbjgid;
        private String hyzk;
        private String hyzkcode;
        private String jkzk;
        private String jkzkcode;
        private String jyzt;
        private String jyztcode;
        private String bz;
        private String lxrxm;
        private String lxdzyx;
        private String nmgbs;
        private String nmgbscode;
        private String grsf;
        private String grsfcode;
        private String grcbzt;
        private String grjfzt;
        /**
         * xzbz and cbrq repeat names found in DsBean, but the two classes share no state; a value
         * set here never appears in any ds record.
         */
        private String xzbz;
        private String hkszdz;
        private String ssxzqdm;
        private String shhglxs;
        private String shhglxscode;
        private String hkxz;
        private String hkxzcode;
        private String cbrq;
        private String dz;

        /**
         * Getters return the raw String, or null if the field was never set.
         */
        public String getBz() {
            return bz;
        }

        public String getCbrq() {
            return cbrq;
        }

        public String getCjgzrq() {
            return cjgzrq;
        }

        public String getCsrq() {
            return csrq;
        }

        public String getDz() {
            return dz;
        }

        public String getGrcbzt() {
            return grcbzt;
        }

        public String getGrjfzt() {
            return grjfzt;
        }

        public String getGrsf() {
            return grsf;
        }

        public String getGrsfcode() {
            return grsfcode;
        }

        public String getHkszdz() {
            return hkszdz;
        }

        public String getHkxz() {
            return hkxz;
        }

        public String getHkxzcode() {
            return hkxzcode;
        }

        public String getHyzk() {
            return hyzk;
        }

        public String getHyzkcode() {
            return hyzkcode;
        }

        public String getJbjgid() {
            return jbjgid;
        }

        public String getJkzk() {
            return jkzk;
        }

        public String getJkzkcode() {
            return jkzkcode;
        }

        public String getJyzt() {
            return jyzt;
        }

        public String getJyztcode() {
            return jyztcode;
        }

        public String getLxdh() {
            return lxdh;
        }

        public String getLxdzyx() {
            return lxdzyx;
        }

        public String getLxrxm() {
            return lxrxm;
        }

        public String getMz() {
            return mz;
        }

        public String getMzcode() {
            return mzcode;
        }

        public String getNmgbs() {
            return nmgbs;
        }

        public String getNmgbscode() {
            return nmgbscode;
        }

        public String getRylb() {
            return rylb;
        }

        public String getSczt() {
            return sczt;
        }

        public String getScztcode() {
            return scztcode;
        }

        public String getSfzhm() {
            return sfzhm;
        }

        public String getShhglxs() {
            return shhglxs;
        }

        public String getShhglxscode() {
            return shhglxscode;
        }

        public String getSsxzqdm() {
            return ssxzqdm;
        }

        public String getXb() {
            return xb;
        }

        public String getXbcode() {
            return xbcode;
        }

        public String getXl() {
            return xl;
        }

        public String getXlcode() {
            return xlcode;
        }

        public String getXm() {
            return xm;
        }

        public String getXzbz() {
            return xzbz;
        }

        public String getYzbm() {
            return yzbm;
        }

        public String getZhjlny() {
            return zhjlny;
        }

        /**
         * Setters assign directly; setting one half of a pair such as xb leaves xbcode as it was,
         * so a caller changing one half must set the other too.
         */
        public void setBz(String bz) {
            this.bz = bz;
        }

        public void setCbrq(String cbrq) {
            this.cbrq = cbrq;
        }

        public void setCjgzrq(String cjgzrq) {
            this.cjgzrq = cjgzrq;
        }

        public void setCsrq(String csrq) {
            this.csrq = csrq;
        }

        public void setDz(String dz) {
            this.dz = dz;
        }

        public void setGrcbzt(String grcbzt) {
            this.grcbzt = grcbzt;
        }

        public void setGrjfzt(String grjfzt) {
            this.grjfzt = grjfzt;
        }

        public void setGrsf(String grsf) {
            this.grsf = grsf;
        }

        public void setGrsfcode(String grsfcode) {
            this.grsfcode = grsfcode;
        }

        public void setHkszdz(String hkszdz) {
            this.hkszdz = hkszdz;
        }

        public void setHkxz(String hkxz) {
            this.hkxz = hkxz;
        }

        public void setHkxzcode(String hkxzcode) {
            this.hkxzcode = hkxzcode;
        }

        public void setHyzk(String hyzk) {
            this.hyzk = hyzk;
        }

        public void setHyzkcode(String hyzkcode) {
            this.hyzkcode = hyzkcode;
        }

        public void setJbjgid(String jbjgid) {
            this.jbjgid = jbjgid;
        }

        public void setJkzk(String jkzk) {
            this.jkzk = jkzk;
        }

        public void setJkzkcode(String jkzkcode) {
            this.jkzkcode = jkzkcode;
        }

        public void setJyzt(String jyzt) {
            this.jyzt = jyzt;
        }

        public void setJyztcode(String jyztcode) {
            this.jyztcode = jyztcode;
        }

        public void setLxdh(String lxdh) {
            this.lxdh = lxdh;
        }

        public void setLxdzyx(String lxdzyx) {
            this.lxdzyx = lxdzyx;
        }

        public void setLxrxm(String lxrxm) {
            this.lxrxm = lxrxm;
        }

        public void setMz(String mz) {
            this.mz = mz;
        }

        public void setMzcode(String mzcode) {
            this.mzcode = mzcode;
        }

        public void setNmgbs(String nmgbs) {
            this.nmgbs = nmgbs;
        }

        public void setNmgbscode(String nmgbscode) {
            this.nmgbscode = nmgbscode;
        }

        public void setRylb(String rylb) {
            this.rylb = rylb;
        }

        public void setSczt(String sczt) {
            this.sczt = sczt;
        }

        /**
         * Changing scztcode here does not update sczt; the pair can drift apart if only one is
         * set.
         */
        public void setScztcode(String scztcode) {
            this.scztcode = scztcode;
        }

        public void setSfzhm(String sfzhm) {
            this.sfzhm = sfzhm;
        }

        public void setShhglxs(String shhglxs) {
            this.shhglxs = shhglxs;
        }

        public void setShhglxscode(String shhglxscode) {
            this.shhglxscode = shhglxscode;
        }

        public void setSsxzqdm(String ssxzqdm) {
            this.ssxzqdm = ssxzqdm;
        }

        public void setXb(String xb) {
            this.xb = xb;
        }

        public void setXbcode(String xbcode) {
            this.xbcode = xbcode;
        }

        public void setXl(String xl) {
            this.xl = xl;
        }

        public void setXlcode(String xlcode) {
            this.xlcode = xlcode;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        /**
         * Affects only this record; the xzbz of every DsBean in ds keeps its own value.
         */
        public void setXzbz(String xzbz) {
            this.xzbz = xzbz;
        }

        public void setYzbm(String yzbm) {
            this.yzbm = yzbm;
        }

        /**
         * Like every other setter, overwrites the previous value with no check, so a later call
         * silently replaces an earlier one.
         */
        public void setZhjlny(String zhjlny) {
            this.zhjlny = zhjlny;
        }
    }
}
