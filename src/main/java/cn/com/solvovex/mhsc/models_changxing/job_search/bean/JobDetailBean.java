/*
 * Holds one record as fifty-two String fields, each with a plain getter and setter and no other
 * logic. Each accessor touches only its own field, so the fields stay independent and no call
 * order is needed. Every field starts null and accepts any string, null or empty included,
 * unchanged. Nothing here parses, trims or checks a value, so a caller that needs a number or a
 * date must convert the text itself and handle text that does not convert.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * Fields, getters and setters each run in alphabetical order of the field names. Reordering them
 * changes no behaviour, since no member reads another.
 */
public class JobDetailBean extends JsonBean{
    private String bz;
    private String cclx;
    private String cyns;
    private String czhm;
    private String dwmc;
    /**
     * errflag, errorcode and errortext are three separate strings. The class never derives one
     * from another, so a caller must read each one it relies on, and any of them may still be null
     * if its setter never ran.
     */
    private String errflag;
    private String errorcode;
    private String errortext;
    private String gzdd;
    private String gzdysm;
    private String gzsm;
    private String hkxz;
    private String htqx;
    /**
     * htqx and htqxmc have separate setters, and nothing keeps them in step: setting one leaves
     * the other as it was. The same holds for every pair whose second name adds mc, from
     * hyzk/hyzkmc through zzmm/zzmmmc.
     */
    private String htqxmc;
    private String hyzk;
    private String hyzkmc;
    private String jnbxqk;
    private String jnbxqkmc;
    private String jszc;
    private String jzrs;
    /**
     * ldbcsx and ldbcxx are two free strings with no rule linking them. For example, ldbcsx "1000"
     * with ldbcxx "3000", or the reverse, is stored exactly as given, with no comparison or
     * conversion.
     */
    private String ldbcsx;
    private String ldbcxx;
    /**
     * lxdh is kept as raw text with no format check, so an empty string and null are both
     * accepted.
     */
    private String lxdh;
    private String lxr;
    /**
     * nvxrs and nxrs are Strings even when they hold digits. Any arithmetic on them has to parse
     * them first; a value such as "" would then fail to parse rather than count as zero.
     */
    private String nvxrs;
    private String nxrs;
    /**
     * qsrq is stored as given, and nothing checks its format. Nothing compares it with zzrq
     * either, so the pair can hold any two strings.
     */
    private String qsrq;
    private String sftghs;
    private String sftghsmc;
    private String sftgzs;
    private String sftgzsmc;
    private String sg;
    private String slyy;
    private String slzy;
    private String sxzy;
    private String sxzymc;
    private String whcd;
    private String whcdmc;
    private String ygxs;
    /**
     * zdnl and zgnl are independent strings like ldbcsx and ldbcxx, and no check ties one to the
     * other.
     */
    private String zdnl;
    private String zgnl;
    private String zpfs;
    private String zsqy;
    private String zwbh;
    private String zwmc;
    private String zyjszw;
    private String zyjszwmc;
    private String zyxl;
    private String zyxlmc;
    private String zzmm;
    private String zzmmmc;
    private String zzrq;

    /**
     * Each getter returns the stored reference as is, which is null until the matching setter
     * runs.
     */
    public String getBz() {
        return bz;
    }

    public String getCclx() {
        return cclx;
    }

    public String getCyns() {
        return cyns;
    }

    public String getCzhm() {
        return czhm;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getErrflag() {
        return errflag;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getGzdd() {
        return gzdd;
    }

    public String getGzdysm() {
        return gzdysm;
    }

    public String getGzsm() {
        return gzsm;
    }

    public String getHkxz() {
        return hkxz;
    }

    public String getHtqx() {
        return htqx;
    }

    public String getHtqxmc() {
        return htqxmc;
    }

    public String getHyzk() {
        return hyzk;
    }

    public String getHyzkmc() {
        return hyzkmc;
    }

    public String getJnbxqk() {
        return jnbxqk;
    }

    public String getJnbxqkmc() {
        return jnbxqkmc;
    }

    public String getJszc() {
        return jszc;
    }

    public String getJzrs() {
        return jzrs;
    }

    public String getLdbcsx() {
        return ldbcsx;
    }

    public String getLdbcxx() {
        return ldbcxx;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getLxr() {
        return lxr;
    }

    public String getNvxrs() {
        return nvxrs;
    }

    public String getNxrs() {
        return nxrs;
    }

    public String getQsrq() {
        return qsrq;
    }

    public String getSftghs() {
        return sftghs;
    }

    public String getSftghsmc() {
        return sftghsmc;
    }

    public String getSftgzs() {
        return sftgzs;
    }

    public String getSftgzsmc() {
        return sftgzsmc;
    }

    public String getSg() {
        return sg;
    }

    public String getSlyy() {
        return slyy;
    }

    public String getSlzy() {
        return slzy;
    }

    public String getSxzy() {
        return sxzy;
    }

    public String getSxzymc() {
        return sxzymc;
    }

    public String getWhcd() {
        return whcd;
    }

    public String getWhcdmc() {
        return whcdmc;
    }

    public String getYgxs() {
        return ygxs;
    }

    public String getZdnl() {
        return zdnl;
    }

    public String getZgnl() {
        return zgnl;
    }

    public String getZpfs() {
        return zpfs;
    }

    public String getZsqy() {
        return zsqy;
    }

    public String getZwbh() {
        return zwbh;
    }

    public String getZwmc() {
        return zwmc;
    }

    public String getZyjszw() {
        return zyjszw;
    }

    public String getZyjszwmc() {
        return zyjszwmc;
    }

    public String getZyxl() {
        return zyxl;
    }

    public String getZyxlmc() {
        return zyxlmc;
    }

    public String getZzmm() {
        return zzmm;
    }

    public String getZzmmmc() {
        return zzmmmc;
    }

    public String getZzrq() {
        return zzrq;
    }

    /**
     * Each setter overwrites its field with no check. Passing null clears it, and after repeated
     * calls only the last value is kept.
     */
    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCclx(String cclx) {
        this.cclx = cclx;
    }

    public void setCyns(String cyns) {
        this.cyns = cyns;
    }

    public void setCzhm(String czhm) {
        this.czhm = czhm;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setErrflag(String errflag) {
        this.errflag = errflag;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setGzdd(String gzdd) {
        this.gzdd = gzdd;
    }

    public void setGzdysm(String gzdysm) {
        this.gzdysm = gzdysm;
    }

    public void setGzsm(String gzsm) {
        this.gzsm = gzsm;
    }

    public void setHkxz(String hkxz) {
        this.hkxz = hkxz;
    }

    public void setHtqx(String htqx) {
        this.htqx = htqx;
    }

    public void setHtqxmc(String htqxmc) {
        this.htqxmc = htqxmc;
    }

    public void setHyzk(String hyzk) {
        this.hyzk = hyzk;
    }

    public void setHyzkmc(String hyzkmc) {
        this.hyzkmc = hyzkmc;
    }

    public void setJnbxqk(String jnbxqk) {
        this.jnbxqk = jnbxqk;
    }

    public void setJnbxqkmc(String jnbxqkmc) {
        this.jnbxqkmc = jnbxqkmc;
    }

    public void setJszc(String jszc) {
        this.jszc = jszc;
    }

    public void setJzrs(String jzrs) {
        this.jzrs = jzrs;
    }

    public void setLdbcsx(String ldbcsx) {
        this.ldbcsx = ldbcsx;
    }

    public void setLdbcxx(String ldbcxx) {
        this.ldbcxx = ldbcxx;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public void setNvxrs(String nvxrs) {
        this.nvxrs = nvxrs;
    }

    public void setNxrs(String nxrs) {
        this.nxrs = nxrs;
    }

    public void setQsrq(String qsrq) {
        this.qsrq = qsrq;
    }

    public void setSftghs(String sftghs) {
        this.sftghs = sftghs;
    }

    public void setSftghsmc(String sftghsmc) {
        this.sftghsmc = sftghsmc;
    }

    public void setSftgzs(String sftgzs) {
        this.sftgzs = sftgzs;
    }

    public void setSftgzsmc(String sftgzsmc) {
        this.sftgzsmc = sftgzsmc;
    }

    public void setSg(String sg) {
        this.sg = sg;
    }

    public void setSlyy(String slyy) {
        this.slyy = slyy;
    }

    public void setSlzy(String slzy) {
        this.slzy = slzy;
    }

    public void setSxzy(String sxzy) {
        this.sxzy = sxzy;
    }

    public void setSxzymc(String sxzymc) {
        this.sxzymc = sxzymc;
    }

    public void setWhcd(String whcd) {
        this.whcd = whcd;
    }

    public void setWhcdmc(String whcdmc) {
        this.whcdmc = whcdmc;
    }

    public void setYgxs(String ygxs) {
        this.ygxs = ygxs;
    }

    public void setZdnl(String zdnl) {
        this.zdnl = zdnl;
    }

    public void setZgnl(String zgnl) {
        this.zgnl = zgnl;
    }

    public void setZpfs(String zpfs) {
        this.zpfs = zpfs;
    }

    public void setZsqy(String zsqy) {
        this.zsqy = zsqy;
    }

    public void setZwbh(String zwbh) {
        this.zwbh = zwbh;
    }

    public void setZwmc(String zwmc) {
        this.zwmc = zwmc;
    }

    public void setZyjszw(String zyjszw) {
        this.zyjszw = zyjszw;
    }

    public void setZyjszwmc(String zyjszwmc) {
        this.zyjszwmc = zyjszwmc;
    }

    public void setZyxl(String zyxl) {
        this.zyxl = zyxl;
    }

    public void setZyxlmc(String zyxlmc) {
        this.zyxlmc = zyxlmc;
    }

    public void setZzmm(String zzmm) {
        this.zzmm = zzmm;
    }

    public void setZzmmmc(String zzmmmc) {
        this.zzmmmc = zzmmmc;
    }

    public void setZzrq(String zzrq) {
        this.zzrq = zzrq;
    }
}
