/*
 * Holds one flat record decoded from JSON. BankBean.getData wraps its raw data string and has Gson
 * build a BankData, whose data field is an instance of this class, and BankBaseListBean holds
 * lists of them. Most values are Strings, with two int fields and nine lists whose elements are
 * BankBase_Dsjfdc, InfoBase or InfoBaseDatg objects. Getters and setters read and write the fields
 * directly with no checks, so a field keeps whatever Gson or the last setter put there. toString
 * joins every field except wxts into one line of text.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * No annotations are shown, so each JSON key must match a field name exactly, including case and
 * underscores. A key such as Autbtn_gonext would be ignored by Gson and leave autbtn_gonext null,
 * so renaming a field quietly stops that key from being decoded.
 */
public class BankBase extends JsonBean {
    /**
     * String fields accept any JSON scalar: Gson turns a number or boolean into its text, so a
     * payload value 300 is stored as "300" and true as "true". A missing key or JSON null leaves
     * null rather than an empty string, while a JSON object or array here makes parsing throw.
     */
    String androiduiclass;
    String autbtn_goabort;
    String autbtn_gonext;
    String autbtn_goprevious;
    String autexceptionsm;
    String autnothingsm;
    String autwaitsm;
    String bbh;
    String certificate_url;
    String cerurl;
    String cityname;
    /**
     * One of the two int fields. Gson leaves it 0 when the key is missing or null and accepts a
     * numeric string such as "2". A value like "red" or 2.5 makes parsing throw, which
     * BankBean.getData logs before returning null.
     */
    int color;
    String csz;
    String dcid;
    String dcmc;
    String ddkssj;
    String ddsj;
    String ddzt;
    /**
     * Decoded from a JSON array, with each object built as a BankBase_Dsjfdc because Gson reads
     * the element type from the field's generic declaration. An empty array gives an empty list,
     * but an absent key or null leaves the field null, so callers must check for null before
     * iterating.
     */
    List<BankBase_Dsjfdc> dsjfdc;
    /**
     * Shares its element type with dsjfdc, so both lists are built and printed by the same
     * BankBase_Dsjfdc code, though they come from separate JSON keys.
     */
    List<BankBase_Dsjfdc> dsjfxm;
    String dwbh;
    /**
     * First of the lists typed with InfoBase; the same null-versus-empty rule as for dsjfdc holds
     * for each of them.
     */
    List<InfoBase> dwjf_vdo;
    String dwmc;
    String grjnje;
    String gzbz;
    /**
     * Held as an int, so a JSON true or false here cannot be read and makes decoding of the whole
     * record fail. Only numbers or numeric strings are accepted, and the value is 0 when the key
     * is absent.
     */
    int hasrunningprocess;
    String ibankurl;
    String iosuiclass;
    String jbjgbh;
    String jbjgmc;
    List<InfoBase> jfhz_ds;
    String jfje;
    String jfjs;
    String jfnd;
    String jfrylb;
    String jfrylbmc;
    String jfztmc;
    String jysj;
    String mhss_certificate;
    String mhss_ip;
    String os;
    String pdid;
    String pdname;
    String piid;
    String pijssj;
    String previousdowaittext;
    String previousdowaittime;
    String reporttext;
    List<InfoBase> rgjf_vdo;
    String rgjfnd;
    String rgjfrylb;
    List<InfoBase> rmjf_vdo;
    String rmjfnd;
    String rmjfrylb;
    String sfzhm;
    String sndjfrylbmc;
    List<InfoBase> tgryjf_vdo;
    String tpid;
    String tsxx;
    String type;
    String url;
    String userid;
    String workflag;
    /**
     * Has a getter but no setter in this class. Apart from Gson's field reflection, its value can
     * only be changed by code in the same package, which may assign the package-private field
     * directly.
     */
    String wxts;
    String xm;
    /**
     * The only list typed with InfoBaseDatg; Gson builds its elements from that class in the same
     * way as the other lists.
     */
    List<InfoBaseDatg> xzds;
    String zdjrbbh;
    String zdlsh;
    String zdlsh_dw;
    String zdlsh_gr;
    List<InfoBase> zg29hwjf_vdo;
    String zje;

    /**
     * Gson calls this no-argument constructor when decoding, so every field starts at its Java
     * default: null for the Strings and lists and 0 for the two ints. Keys absent from the JSON
     * keep those values.
     */
    public BankBase() {
    }

    /**
     * Getters hand back the stored reference, so a list returned here is the bean's own list.
     * Adding or removing elements through it changes this object, and a null field comes back as
     * null.
     */
    public String getAndroiduiclass() {
        return this.androiduiclass;
    }

    public String getAutbtn_goabort() {
        return this.autbtn_goabort;
    }

    public String getAutbtn_gonext() {
        return this.autbtn_gonext;
    }

    public String getAutbtn_goprevious() {
        return this.autbtn_goprevious;
    }

    public String getAutexceptionsm() {
        return this.autexceptionsm;
    }

    public String getAutnothingsm() {
        return this.autnothingsm;
    }

    public String getAutwaitsm() {
        return this.autwaitsm;
    }

    public String getBbh() {
        return this.bbh;
    }

    public String getCertificate_url() {
        return this.certificate_url;
    }

    public String getCerurl() {
        return this.cerurl;
    }

    public String getCityname() {
        return this.cityname;
    }

    /**
     * Returns 0 both when the payload carried 0 and when it had no color key, so the two cases
     * cannot be told apart here.
     */
    public int getColor() {
        return this.color;
    }

    public String getCsz() {
        return this.csz;
    }

    public String getDcid() {
        return this.dcid;
    }

    public String getDcmc() {
        return this.dcmc;
    }

    public String getDdkssj() {
        return this.ddkssj;
    }

    public String getDdsj() {
        return this.ddsj;
    }

    public String getDdzt() {
        return this.ddzt;
    }

    public List<BankBase_Dsjfdc> getDsjfdc() {
        return this.dsjfdc;
    }

    public List<BankBase_Dsjfdc> getDsjfxm() {
        return this.dsjfxm;
    }

    public String getDwbh() {
        return this.dwbh;
    }

    public List<InfoBase> getDwjf_vdo() {
        return this.dwjf_vdo;
    }

    public String getDwmc() {
        return this.dwmc;
    }

    public String getGrjnje() {
        return this.grjnje;
    }

    public String getGzbz() {
        return this.gzbz;
    }

    public int getHasrunningprocess() {
        return this.hasrunningprocess;
    }

    public String getIbankurl() {
        return this.ibankurl;
    }

    public String getIosuiclass() {
        return this.iosuiclass;
    }

    public String getJbjgbh() {
        return this.jbjgbh;
    }

    public String getJbjgmc() {
        return this.jbjgmc;
    }

    public List<InfoBase> getJfhz_ds() {
        return this.jfhz_ds;
    }

    public String getJfje() {
        return this.jfje;
    }

    public String getJfjs() {
        return this.jfjs;
    }

    public String getJfnd() {
        return this.jfnd;
    }

    public String getJfrylb() {
        return this.jfrylb;
    }

    public String getJfrylbmc() {
        return this.jfrylbmc;
    }

    public String getJfztmc() {
        return this.jfztmc;
    }

    public String getJysj() {
        return this.jysj;
    }

    public String getMhss_certificate() {
        return this.mhss_certificate;
    }

    public String getMhss_ip() {
        return this.mhss_ip;
    }

    public String getOs() {
        return this.os;
    }

    public String getPdid() {
        return this.pdid;
    }

    public String getPdname() {
        return this.pdname;
    }

    public String getPiid() {
        return this.piid;
    }

    public String getPijssj() {
        return this.pijssj;
    }

    public String getPreviousdowaittext() {
        return this.previousdowaittext;
    }

    public String getPreviousdowaittime() {
        return this.previousdowaittime;
    }

    public String getReporttext() {
        return this.reporttext;
    }

    public List<InfoBase> getRgjf_vdo() {
        return this.rgjf_vdo;
    }

    public String getRgjfnd() {
        return this.rgjfnd;
    }

    public String getRgjfrylb() {
        return this.rgjfrylb;
    }

    public List<InfoBase> getRmjf_vdo() {
        return this.rmjf_vdo;
    }

    public String getRmjfnd() {
        return this.rmjfnd;
    }

    public String getRmjfrylb() {
        return this.rmjfrylb;
    }

    public String getSfzhm() {
        return this.sfzhm;
    }

    public String getSndjfrylbmc() {
        return this.sndjfrylbmc;
    }

    public List<InfoBase> getTgryjf_vdo() {
        return this.tgryjf_vdo;
    }

    public String getTpid() {
        return this.tpid;
    }

    public String getTsxx() {
        return this.tsxx;
    }

    public String getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public String getUserid() {
        return this.userid;
    }

    public String getWorkflag() {
        return this.workflag;
    }

    /**
     * Reads the value Gson placed in the field. A bean built by hand returns null unless code in
     * this package sets the field.
     */
    public String getWxts() {
        return this.wxts;
    }

    public String getXm() {
        return this.xm;
    }

    public List<InfoBaseDatg> getXzds() {
        return this.xzds;
    }

    public String getZdjrbbh() {
        return this.zdjrbbh;
    }

    public String getZdlsh() {
        return this.zdlsh;
    }

    public String getZdlsh_dw() {
        return this.zdlsh_dw;
    }

    public String getZdlsh_gr() {
        return this.zdlsh_gr;
    }

    public List<InfoBase> getZg29hwjf_vdo() {
        return this.zg29hwjf_vdo;
    }

    public String getZje() {
        return this.zje;
    }

    /**
     * Setters store the argument as given, with no trimming, validation or null check. A list
     * passed in is kept by reference, so later changes the caller makes to that list show through
     * this bean.
     */
    public void setAndroiduiclass(String androiduiclass) {
        this.androiduiclass = androiduiclass;
    }

    public void setAutbtn_goabort(String autbtn_goabort) {
        this.autbtn_goabort = autbtn_goabort;
    }

    public void setAutbtn_gonext(String autbtn_gonext) {
        this.autbtn_gonext = autbtn_gonext;
    }

    public void setAutbtn_goprevious(String autbtn_goprevious) {
        this.autbtn_goprevious = autbtn_goprevious;
    }

    public void setAutexceptionsm(String autexceptionsm) {
        this.autexceptionsm = autexceptionsm;
    }

    public void setAutnothingsm(String autnothingsm) {
        this.autnothingsm = autnothingsm;
    }

    public void setAutwaitsm(String autwaitsm) {
        this.autwaitsm = autwaitsm;
    }

    public void setBbh(String bbh) {
        this.bbh = bbh;
    }

    public void setCertificate_url(String certificate_url) {
        this.certificate_url = certificate_url;
    }

    public void setCerurl(String cerurl) {
        this.cerurl = cerurl;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCsz(String csz) {
        this.csz = csz;
    }

    public void setDcid(String dcid) {
        this.dcid = dcid;
    }

    public void setDcmc(String dcmc) {
        this.dcmc = dcmc;
    }

    public void setDdkssj(String ddkssj) {
        this.ddkssj = ddkssj;
    }

    public void setDdsj(String ddsj) {
        this.ddsj = ddsj;
    }

    public void setDdzt(String ddzt) {
        this.ddzt = ddzt;
    }

    /**
     * Passing null clears the list, after which getDsjfdc returns null and toString prints
     * dsjfdc=null.
     */
    public void setDsjfdc(List<BankBase_Dsjfdc> dsjfdc) {
        this.dsjfdc = dsjfdc;
    }

    public void setDsjfxm(List<BankBase_Dsjfdc> dsjfxm) {
        this.dsjfxm = dsjfxm;
    }

    public void setDwbh(String dwbh) {
        this.dwbh = dwbh;
    }

    public void setDwjf_vdo(List<InfoBase> dwjf_vdo) {
        this.dwjf_vdo = dwjf_vdo;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setGrjnje(String grjnje) {
        this.grjnje = grjnje;
    }

    public void setGzbz(String gzbz) {
        this.gzbz = gzbz;
    }

    public void setHasrunningprocess(int hasrunningprocess) {
        this.hasrunningprocess = hasrunningprocess;
    }

    public void setIbankurl(String ibankurl) {
        this.ibankurl = ibankurl;
    }

    public void setIosuiclass(String iosuiclass) {
        this.iosuiclass = iosuiclass;
    }

    public void setJbjgbh(String jbjgbh) {
        this.jbjgbh = jbjgbh;
    }

    public void setJbjgmc(String jbjgmc) {
        this.jbjgmc = jbjgmc;
    }

    public void setJfhz_ds(List<InfoBase> jfhz_ds) {
        this.jfhz_ds = jfhz_ds;
    }

    public void setJfje(String jfje) {
        this.jfje = jfje;
    }

    public void setJfjs(String jfjs) {
        this.jfjs = jfjs;
    }

    public void setJfnd(String jfnd) {
        this.jfnd = jfnd;
    }

    public void setJfrylb(String jfrylb) {
        this.jfrylb = jfrylb;
    }

    public void setJfrylbmc(String jfrylbmc) {
        this.jfrylbmc = jfrylbmc;
    }

    public void setJfztmc(String jfztmc) {
        this.jfztmc = jfztmc;
    }

    public void setJysj(String jysj) {
        this.jysj = jysj;
    }

    public void setMhss_certificate(String mhss_certificate) {
        this.mhss_certificate = mhss_certificate;
    }

    public void setMhss_ip(String mhss_ip) {
        this.mhss_ip = mhss_ip;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPdid(String pdid) {
        this.pdid = pdid;
    }

    public void setPdname(String pdname) {
        this.pdname = pdname;
    }

    public void setPiid(String piid) {
        this.piid = piid;
    }

    public void setPijssj(String pijssj) {
        this.pijssj = pijssj;
    }

    public void setPreviousdowaittext(String previousdowaittext) {
        this.previousdowaittext = previousdowaittext;
    }

    public void setPreviousdowaittime(String previousdowaittime) {
        this.previousdowaittime = previousdowaittime;
    }

    public void setReporttext(String reporttext) {
        this.reporttext = reporttext;
    }

    public void setRgjf_vdo(List<InfoBase> rgjf_vdo) {
        this.rgjf_vdo = rgjf_vdo;
    }

    public void setRgjfnd(String rgjfnd) {
        this.rgjfnd = rgjfnd;
    }

    public void setRgjfrylb(String rgjfrylb) {
        this.rgjfrylb = rgjfrylb;
    }

    public void setRmjf_vdo(List<InfoBase> rmjf_vdo) {
        this.rmjf_vdo = rmjf_vdo;
    }

    public void setRmjfnd(String rmjfnd) {
        this.rmjfnd = rmjfnd;
    }

    public void setRmjfrylb(String rmjfrylb) {
        this.rmjfrylb = rmjfrylb;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setSndjfrylbmc(String sndjfrylbmc) {
        this.sndjfrylbmc = sndjfrylbmc;
    }

    public void setTgryjf_vdo(List<InfoBase> tgryjf_vdo) {
        this.tgryjf_vdo = tgryjf_vdo;
    }

    public void setTpid(String tpid) {
        this.tpid = tpid;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setWorkflag(String workflag) {
        this.workflag = workflag;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXzds(List<InfoBaseDatg> xzds) {
        this.xzds = xzds;
    }

    public void setZdjrbbh(String zdjrbbh) {
        this.zdjrbbh = zdjrbbh;
    }

    public void setZdlsh(String zdlsh) {
        this.zdlsh = zdlsh;
    }

    public void setZdlsh_dw(String zdlsh_dw) {
        this.zdlsh_dw = zdlsh_dw;
    }

    public void setZdlsh_gr(String zdlsh_gr) {
        this.zdlsh_gr = zdlsh_gr;
    }

    public void setZg29hwjf_vdo(List<InfoBase> zg29hwjf_vdo) {
        this.zg29hwjf_vdo = zg29hwjf_vdo;
    }

    public void setZje(String zje) {
        this.zje = zje;
    }

    /**
     * Builds the text by plain concatenation in a fixed order that differs from the declaration
     * order, starting with gzbz and ending with dwmc. A null String field prints as 'null' inside
     * quotes, so it cannot be told apart from the four-letter text null.
     */
    public String toString() {
        // The two ints and the lists are written without quotes. Each list is rendered by its own
        // toString, which for dsjfdc and dsjfxm calls BankBase_Dsjfdc.toString per element, e.g.
        // dsjfdc=[BankBase_Dsjfdc{dcid='1', ...}]. An empty ArrayList, as Gson creates, prints as
        // [].
        return "BankBase{gzbz='" + this.gzbz + '\'' + ", userid='" + this.userid + '\'' + ", mhss_certificate='" + this.mhss_certificate + '\'' + ", os='" + this.os + '\'' + ", bbh='" + this.bbh + '\'' + ", zdjrbbh='" + this.zdjrbbh + '\'' + ", certificate_url='" + this.certificate_url + '\'' + ", mhss_ip='" + this.mhss_ip + '\'' + ", url='" + this.url + '\'' + ", cerurl='" + this.cerurl + '\'' + ", csz='" + this.csz + '\'' + ", cityname='" + this.cityname + '\'' + ", ddkssj='" + this.ddkssj + '\'' + ", zdlsh_dw='" + this.zdlsh_dw + '\'' + ", zdlsh_gr='" + this.zdlsh_gr + '\'' + ", hasrunningprocess=" + this.hasrunningprocess + ", piid='" + this.piid + '\'' + ", tpid='" + this.tpid + '\'' + ", sndjfrylbmc='" + this.sndjfrylbmc + '\'' + ", xm='" + this.xm + '\'' + ", sfzhm='" + this.sfzhm + '\'' + ", dcid='" + this.dcid + '\'' + ", dcmc='" + this.dcmc + '\'' + ", grjnje='" + this.grjnje + '\'' + ", jfrylbmc='" + this.jfrylbmc + '\'' + ", jfrylb='" + this.jfrylb + '\'' + ", jfnd='" + this.jfnd + '\'' + ", type='" + this.type + '\'' + ", androiduiclass='" + this.androiduiclass + '\'' + ", iosuiclass='" + this.iosuiclass + '\'' + ", autbtn_goabort='" + this.autbtn_goabort + '\'' + ", autbtn_gonext='" + this.autbtn_gonext + '\'' + ", autbtn_goprevious='" + this.autbtn_goprevious + '\'' + ", autwaitsm='" + this.autwaitsm + '\'' + ", autnothingsm='" + this.autnothingsm + '\'' + ", autexceptionsm='" + this.autexceptionsm + '\'' + ", workflag='" + this.workflag + '\'' + ", reporttext='" + this.reporttext + '\'' + ", previousdowaittext='" + this.previousdowaittext + '\'' + ", previousdowaittime='" + this.previousdowaittime + '\'' + ", dwbh='" + this.dwbh + '\'' + ", color=" + this.color + ", jfje='" + this.jfje + '\'' + ", jysj='" + this.jysj + '\'' + ", pdname='" + this.pdname + '\'' + ", rgjfnd='" + this.rgjfnd + '\'' + ", rmjfnd='" + this.rmjfnd + '\'' + ", rmjfrylb='" + this.rmjfrylb + '\'' + ", rgjfrylb='" + this.rgjfrylb + '\'' + ", pijssj='" + this.pijssj + '\'' + ", pdid='" + this.pdid + '\'' + ", ddzt='" + this.ddzt + '\'' + ", jfztmc='" + this.jfztmc + '\'' + ", ddsj='" + this.ddsj + '\'' + ", ibankurl='" + this.ibankurl + '\'' + ", tsxx='" + this.tsxx + '\'' + ", jfjs='" + this.jfjs + '\'' + ", zje='" + this.zje + '\'' + ", jbjgbh='" + this.jbjgbh + '\'' + ", jbjgmc='" + this.jbjgmc + '\'' + ", zdlsh='" + this.zdlsh + '\'' + ", dsjfdc=" + this.dsjfdc + ", dsjfxm=" + this.dsjfxm + ", dwjf_vdo=" + this.dwjf_vdo + ", zg29hwjf_vdo=" + this.zg29hwjf_vdo + ", rmjf_vdo=" + this.rmjf_vdo + ", tgryjf_vdo=" + this.tgryjf_vdo + ", rgjf_vdo=" + this.rgjf_vdo + ", jfhz_ds=" + this.jfhz_ds + ", xzds=" + this.xzds + ", dwmc='" + this.dwmc + '\'' + '}';
    }
}
