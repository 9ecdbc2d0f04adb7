/*
 * Carries twenty-six string properties, each with its own getter and setter, and extends JsonBean.
 * The class does no checks, conversions or cross-field logic. Twenty-two fields are declared at
 * the top; the other four, errtext, errortext, errflag and errorcode, are declared lower down
 * among their accessors.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class InputDateBean extends JsonBean {

    /**
     * Several fields share a stem and differ only by suffix: bnynrtcfw alongside bnynrtcfw_de,
     * _jb, _deys and _qfx, and bnyzftcj_jz, _jb and _de. Each is an independent String, and none
     * is computed from another.
     */
    private String bnynrtcfw_de;
    private String ylbjrylb;
    private String jfqksm;
    private String bcylcbbz;
    private String bnyzycs;
    private String bnynrtcfw;
    private String jmjfdc;
    /**
     * The accessors for this field keep its leading, doubled and trailing underscores:
     * get_lesb__errcode_ and set_lesb__errcode_.
     */
    private String _lesb__errcode_;
    private String bcrylb;
    private String tczfqksm;
    /**
     * tcndzzrq and tcndqsrq are held as raw text; nothing in this class parses them.
     */
    private String tcndzzrq;
    private String bnynrtcfw_jb;
    private String tcndqsrq;
    private String bnynrtcfw_deys;
    private String tczfqk;
    private String bnynrtcfw_qfx;
    private String bnyzftcj_jz;
    private String sbkkh;
    private String bnyzftcj_jb;
    private String bnyzftcj_de;
    private String ylrylb;
    private String scdj;

    public String getBnynrtcfw_de() {
        return bnynrtcfw_de;
    }

    public void setBnynrtcfw_de(String bnynrtcfw_de) {
        this.bnynrtcfw_de = bnynrtcfw_de;
    }

    public String getYlbjrylb() {
        return ylbjrylb;
    }

    public void setYlbjrylb(String ylbjrylb) {
        this.ylbjrylb = ylbjrylb;
    }

    public String getJfqksm() {
        return jfqksm;
    }

    public void setJfqksm(String jfqksm) {
        this.jfqksm = jfqksm;
    }

    public String getBcylcbbz() {
        return bcylcbbz;
    }

    public void setBcylcbbz(String bcylcbbz) {
        this.bcylcbbz = bcylcbbz;
    }

    public String getBnyzycs() {
        return bnyzycs;
    }

    public void setBnyzycs(String bnyzycs) {
        this.bnyzycs = bnyzycs;
    }

    public String getBnynrtcfw() {
        return bnynrtcfw;
    }

    public void setBnynrtcfw(String bnynrtcfw) {
        this.bnynrtcfw = bnynrtcfw;
    }

    public String getJmjfdc() {
        return jmjfdc;
    }

    public void setJmjfdc(String jmjfdc) {
        this.jmjfdc = jmjfdc;
    }

    public String get_lesb__errcode_() {
        return _lesb__errcode_;
    }

    public void set_lesb__errcode_(String _LESB__ERRCODE_) {
        this._lesb__errcode_ = _LESB__ERRCODE_;
    }

    public String getBcrylb() {
        return bcrylb;
    }

    public void setBcrylb(String bcrylb) {
        this.bcrylb = bcrylb;
    }

    public String getTczfqksm() {
        return tczfqksm;
    }

    public void setTczfqksm(String tczfqksm) {
        this.tczfqksm = tczfqksm;
    }

    public String getTcndzzrq() {
        return tcndzzrq;
    }

    public void setTcndzzrq(String tcndzzrq) {
        this.tcndzzrq = tcndzzrq;
    }

    public String getBnynrtcfw_jb() {
        return bnynrtcfw_jb;
    }

    public void setBnynrtcfw_jb(String bnynrtcfw_jb) {
        this.bnynrtcfw_jb = bnynrtcfw_jb;
    }

    public String getTcndqsrq() {
        return tcndqsrq;
    }

    public void setTcndqsrq(String tcndqsrq) {
        this.tcndqsrq = tcndqsrq;
    }

    public String getBnynrtcfw_deys() {
        return bnynrtcfw_deys;
    }

    public void setBnynrtcfw_deys(String bnynrtcfw_deys) {
        this.bnynrtcfw_deys = bnynrtcfw_deys;
    }

    public String getTczfqk() {
        return tczfqk;
    }

    public void setTczfqk(String tczfqk) {
        this.tczfqk = tczfqk;
    }

    public String getBnynrtcfw_qfx() {
        return bnynrtcfw_qfx;
    }

    public void setBnynrtcfw_qfx(String bnynrtcfw_qfx) {
        this.bnynrtcfw_qfx = bnynrtcfw_qfx;
    }

    public String getBnyzftcj_jz() {
        return bnyzftcj_jz;
    }

    public void setBnyzftcj_jz(String bnyzftcj_jz) {
        this.bnyzftcj_jz = bnyzftcj_jz;
    }

    public String getSbkkh() {
        return sbkkh;
    }

    public void setSbkkh(String sbkkh) {
        this.sbkkh = sbkkh;
    }

    public String getBnyzftcj_jb() {
        return bnyzftcj_jb;
    }

    public void setBnyzftcj_jb(String bnyzftcj_jb) {
        this.bnyzftcj_jb = bnyzftcj_jb;
    }

    public String getBnyzftcj_de() {
        return bnyzftcj_de;
    }

    public void setBnyzftcj_de(String bnyzftcj_de) {
        this.bnyzftcj_de = bnyzftcj_de;
    }

    public String getYlrylb() {
        return ylrylb;
    }

    public void setYlrylb(String ylrylb) {
        this.ylrylb = ylrylb;
    }

    public String getScdj() {
        return scdj;
    }

    public void setScdj(String scdj) {
        this.scdj = scdj;
    }

    /**
     * errtext and errortext are separate fields with separate accessors, so setting one leaves the
     * other unchanged.
     */
    public String getErrtext() {
        return errtext;
    }

    public void setErrtext(String errtext) {
        this.errtext = errtext;
    }

    /**
     * This setter appears before its getter, unlike most properties here; the pair still reads and
     * writes errortext only.
     */
    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public String getErrortext() {
        return errortext;
    }

    /**
     * Declared after its accessors. Java allows this, and where a field is declared has no effect
     * on how its accessors behave.
     */
    private String errtext;

    /**
     * errflag is a String too, so its value must be compared as text and not as a number or
     * boolean.
     */
    public String getErrflag() {
        return errflag;
    }

    public void setErrflag(String errflag) {
        this.errflag = errflag;
    }

    private String errortext;
    private String errflag;

    /**
     * errorcode is separate from _lesb__errcode_; setting one does not touch the other.
     */
    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    private String errorcode;
}
