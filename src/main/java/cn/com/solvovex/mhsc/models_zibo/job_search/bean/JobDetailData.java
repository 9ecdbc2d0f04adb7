/*
 * Holds the parsed result of a job-detail query: a header of counts and error text, plus two lists
 * of row records, gwds entries as GwdsBean and vds entries as VdsBean. Every value is kept as a
 * String, including the counts, so callers parse numbers themselves and must expect null for
 * anything never set. The outer class and both row classes extend JsonBean and expose each private
 * field only through a plain getter and setter pair, with no validation, copying or derived
 * values. GwdsBean carries all 21 fields of VdsBean plus three more, and it alone declares
 * Serializable itself.
 */
package cn.com.solvovex.mhsc.models_zibo.job_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.io.Serializable;
import java.util.List;

public class JobDetailData extends JsonBean {

    /**
     * Count kept as text, so callers need Integer.parseInt or similar and must handle null or
     * non-numeric text themselves.
     */
    private String totalcount;
    /**
     * The error code and the two message fields (errmsg, errortext) are set independently; nothing
     * in this class ties them together or chooses which one to show.
     */
    private String errorcode;
    private String errmsg;
    /**
     * Both lists stay null until their setters run, so a missing list and an empty list are
     * different states for callers.
     */
    private List<GwdsBean> gwds;
    private List<VdsBean> vds;
    /**
     * Also text rather than a number, like totalcount; no relation between the two values is
     * checked here.
     */
    private String rowsnum;

    public String getErrmsg() {
        return errmsg;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    /**
     * Declared after the accessors that use it; a field's position in the class has no effect on
     * how it is read or written.
     */
    private String errortext;


    /**
     * Returns the stored list itself, so changes the caller makes to it are also seen through this
     * object.
     */
    public List<GwdsBean> getGwds() {
        return gwds;
    }

    public String getRowsnum() {
        return rowsnum;
    }

    public String getTotalcount() {
        return totalcount;
    }

    public List<VdsBean> getVds() {
        return vds;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    /**
     * Stores the caller's reference without copying; passing null clears the list.
     */
    public void setGwds(List<GwdsBean> gwds) {
        this.gwds = gwds;
    }

    public void setRowsnum(String rowsnum) {
        this.rowsnum = rowsnum;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }

    /**
     * Same reference handling as setGwds: later edits to the passed list show up through getVds.
     */
    public void setVds(List<VdsBean> vds) {
        this.vds = vds;
    }

    /**
     * Row type for the vds list, with 21 string fields each reached only through its own getter
     * and setter; unlike GwdsBean it declares no Serializable interface itself.
     */
    public static class VdsBean extends JsonBean {

        private String aab020;
        private String aab301;
        private String xzqhmc;
        private String aae004;
        private String aae005;
        private String aae006;
        private String aae396;
        private String aae397;
        private String bab022;
        private String aac015;
        private String acb21e;
        private String aac011;
        private String aca111;
        private String acb222;
        private String aca112;
        private String acb21d;
        private String acb242;
        private String acb217;
        private String acb241;
        private String acb221;
        private String acb240;

        public String getAab020() {
            return aab020;
        }

        public String getAab301() {
            return aab301;
        }

        public String getXzqhmc() {
            return xzqhmc;
        }

        /**
         * This setter sits among the getters, unlike the rest of the class, but behaves the same
         * as the other setters.
         */
        public void setXzqhmc(String xzqhmc) {
            this.xzqhmc = xzqhmc;
        }

        public String getAae004() {
            return aae004;
        }

        public String getAae005() {
            return aae005;
        }

        public String getAae006() {
            return aae006;
        }

        public String getAae396() {
            return aae396;
        }

        public String getAae397() {
            return aae397;
        }

        public String getBab022() {
            return bab022;
        }

        public String getAac015() {
            return aac015;
        }

        public String getAcb21e() {
            return acb21e;
        }

        public String getAac011() {
            return aac011;
        }

        public String getAca111() {
            return aca111;
        }

        public String getAcb222() {
            return acb222;
        }

        public String getAca112() {
            return aca112;
        }

        public String getAcb21d() {
            return acb21d;
        }

        public String getAcb242() {
            return acb242;
        }

        public String getAcb217() {
            return acb217;
        }

        public String getAcb241() {
            return acb241;
        }

        public String getAcb221() {
            return acb221;
        }

        public String getAcb240() {
            return acb240;
        }

        /**
         * Setters store the value as given; empty strings, nulls and values repeated across rows
         * are all accepted unchanged.
         */
        public void setAab020(String aab020) {
            this.aab020 = aab020;
        }

        public void setAab301(String aab301) {
            this.aab301 = aab301;
        }



        public void setAae004(String aae004) {
            this.aae004 = aae004;
        }

        public void setAae005(String aae005) {
            this.aae005 = aae005;
        }

        public void setAae006(String aae006) {
            this.aae006 = aae006;
        }

        public void setAae396(String aae396) {
            this.aae396 = aae396;
        }

        public void setAae397(String aae397) {
            this.aae397 = aae397;
        }

        public void setBab022(String bab022) {
            this.bab022 = bab022;
        }

        public void setAac015(String aac015) {
            this.aac015 = aac015;
        }

        public void setAcb21e(String acb21e) {
            this.acb21e = acb21e;
        }

        public void setAac011(String aac011) {
            this.aac011 = aac011;
        }

        public void setAca111(String aca111) {
            this.aca111 = aca111;
        }

        public void setAcb222(String acb222) {
            this.acb222 = acb222;
        }

        public void setAca112(String aca112) {
            this.aca112 = aca112;
        }

        public void setAcb21d(String acb21d) {
            this.acb21d = acb21d;
        }

        public void setAcb242(String acb242) {
            this.acb242 = acb242;
        }

        public void setAcb217(String acb217) {
            this.acb217 = acb217;
        }

        public void setAcb241(String acb241) {
            this.acb241 = acb241;
        }

        public void setAcb221(String acb221) {
            this.acb221 = acb221;
        }

        public void setAcb240(String acb240) {
            this.acb240 = acb240;
        }
    }

    /**
     * Row type for the gwds list; it repeats every field of VdsBean and adds aab004, nlfw and
     * xzfw. Declaring Serializable lets instances be written with Java object serialization, for
     * example as an Intent extra, provided the state inherited from JsonBean can be serialized
     * too.
     */
    public static class GwdsBean extends JsonBean implements Serializable{

        /**
         * One of the three fields that VdsBean does not have.
         */
        private String aab004;
        private String aab020;
        private String aab301;
        private String aac011;
        private String aac015;
        private String aae004;
        private String aae005;
        private String aae006;
        private String aae396;
        private String aae397;
        private String bab022;
        private String aca111;
        private String aca112;
        private String acb217;
        private String acb21d;
        private String acb21e;
        private String acb221;
        private String acb222;
        private String acb240;
        private String acb241;
        private String acb242;
        /**
         * nlfw and xzfw exist only in this class, so code that handles both row types cannot read
         * them from a VdsBean.
         */
        private String nlfw;
        private String xzfw;
        private String xzqhmc;

        public String getAab004() {
            return aab004;
        }

        public String getAab020() {
            return aab020;
        }

        public String getAab301() {
            return aab301;
        }

        public String getAac011() {
            return aac011;
        }

        public String getAac015() {
            return aac015;
        }

        public String getAae004() {
            return aae004;
        }

        public String getAae005() {
            return aae005;
        }

        public String getAae006() {
            return aae006;
        }

        public String getAae396() {
            return aae396;
        }

        public String getAae397() {
            return aae397;
        }

        public String getBab022() {
            return bab022;
        }

        public String getAca111() {
            return aca111;
        }

        public String getAca112() {
            return aca112;
        }

        public String getAcb217() {
            return acb217;
        }

        public String getAcb21d() {
            return acb21d;
        }

        public String getAcb21e() {
            return acb21e;
        }

        public String getAcb221() {
            return acb221;
        }

        public String getAcb222() {
            return acb222;
        }

        public String getAcb240() {
            return acb240;
        }

        public String getAcb241() {
            return acb241;
        }

        public String getAcb242() {
            return acb242;
        }

        /**
         * Returns null when the value was never set.
         */
        public String getNlfw() {
            return nlfw;
        }

        public String getXzfw() {
            return xzfw;
        }

        public String getXzqhmc() {
            return xzqhmc;
        }

        public void setAab004(String aab004) {
            this.aab004 = aab004;
        }

        public void setAab020(String aab020) {
            this.aab020 = aab020;
        }

        public void setAab301(String aab301) {
            this.aab301 = aab301;
        }

        public void setAac011(String aac011) {
            this.aac011 = aac011;
        }

        public void setAac015(String aac015) {
            this.aac015 = aac015;
        }

        public void setAae004(String aae004) {
            this.aae004 = aae004;
        }

        public void setAae005(String aae005) {
            this.aae005 = aae005;
        }

        public void setAae006(String aae006) {
            this.aae006 = aae006;
        }

        public void setAae396(String aae396) {
            this.aae396 = aae396;
        }

        public void setAae397(String aae397) {
            this.aae397 = aae397;
        }

        public void setBab022(String bab022) {
            this.bab022 = bab022;
        }

        public void setAca111(String aca111) {
            this.aca111 = aca111;
        }

        public void setAca112(String aca112) {
            this.aca112 = aca112;
        }

        public void setAcb217(String acb217) {
            this.acb217 = acb217;
        }

        public void setAcb21d(String acb21d) {
            this.acb21d = acb21d;
        }

        public void setAcb21e(String acb21e) {
            this.acb21e = acb21e;
        }

        public void setAcb221(String acb221) {
            this.acb221 = acb221;
        }

        public void setAcb222(String acb222) {
            this.acb222 = acb222;
        }

        public void setAcb240(String acb240) {
            this.acb240 = acb240;
        }

        public void setAcb241(String acb241) {
            this.acb241 = acb241;
        }

        public void setAcb242(String acb242) {
            this.acb242 = acb242;
        }

        public void setNlfw(String nlfw) {
            this.nlfw = nlfw;
        }

        public void setXzfw(String xzfw) {
            this.xzfw = xzfw;
        }

        /**
         * Like every setter here, no format or length check is done on the value.
         */
        public void setXzqhmc(String xzqhmc) {
            this.xzqhmc = xzqhmc;
        }
    }
}
