/*
 * Holds one record as mutable fields with plain getters and setters: a display type, a title, an
 * icon id and sixteen string fields with terse names. Nothing is checked or converted on the way
 * in or out, so every value reads back exactly as it was last set, and unset fields stay null, or
 * 0 for the two ints. Each of the sixteen is declared as String, so any number, ratio or date it
 * carries is kept as text.
 */
package cn.com.solvovex.mhsc.models_binzhou.person_interest.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class AffairBean extends JsonBean {
    /**
     * Four distinct int codes, 1 to 4, meant to be compared with type. An unset type is 0, which
     * matches none of them.
     */
    public static final int HEADER = 1;
    public static final int TITLE = 2;
    public static final int PAY = 3;
    public static final int ACCOUNT = 4;
    private String TAG = "Debug_" + AffairBean.class.getSimpleName();
    /**
     * Plain int with no range check. It keeps whatever setType last stored, including values
     * outside 1 to 4.
     */
    private int type;
    private String title;
    /**
     * Stored as a bare int. 0 means it was never set.
     */
    private int iconId;

    private String bndljjfys;
    private String dnjzje;
    private String dngrzhzc;
    private String dnjzlx;
    private String dwjfbl;
    private String grjfbl;
    private String jfjs;
    private String jlgrzh;
    private String jzsnmgrzhljcce;
    private String qsny;
    private String shbzh;
    private String sccbrq;
    private String sjfw;
    private String xm;
    private String zbnmzhljcce;
    private String zzny;



    public String getBndljjfys() {
        return bndljjfys;
    }

    public void setBndljjfys(String bndljjfys) {
        this.bndljjfys = bndljjfys;
    }

    public String getDnjzje() {
        return dnjzje;
    }

    public void setDnjzje(String dnjzje) {
        this.dnjzje = dnjzje;
    }

    public String getDngrzhzc() {
        return dngrzhzc;
    }

    public void setDngrzhzc(String dngrzhzc) {
        this.dngrzhzc = dngrzhzc;
    }

    public String getDnjzlx() {
        return dnjzlx;
    }

    public void setDnjzlx(String dnjzlx) {
        this.dnjzlx = dnjzlx;
    }

    public String getDwjfbl() {
        return dwjfbl;
    }

    public void setDwjfbl(String dwjfbl) {
        this.dwjfbl = dwjfbl;
    }

    public String getGrjfbl() {
        return grjfbl;
    }

    public void setGrjfbl(String grjfbl) {
        this.grjfbl = grjfbl;
    }

    public String getJfjs() {
        return jfjs;
    }

    public void setJfjs(String jfjs) {
        this.jfjs = jfjs;
    }

    public String getJlgrzh() {
        return jlgrzh;
    }

    public void setJlgrzh(String jlgrzh) {
        this.jlgrzh = jlgrzh;
    }

    public String getJzsnmgrzhljcce() {
        return jzsnmgrzhljcce;
    }

    public void setJzsnmgrzhljcce(String jzsnmgrzhljcce) {
        this.jzsnmgrzhljcce = jzsnmgrzhljcce;
    }

    public String getQsny() {
        return qsny;
    }

    public void setQsny(String qsny) {
        this.qsny = qsny;
    }

    public String getShbzh() {
        return shbzh;
    }

    public void setShbzh(String shbzh) {
        this.shbzh = shbzh;
    }

    public String getSccbrq() {
        return sccbrq;
    }

    public void setSccbrq(String sccbrq) {
        this.sccbrq = sccbrq;
    }

    public String getSjfw() {
        return sjfw;
    }

    public void setSjfw(String sjfw) {
        this.sjfw = sjfw;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getZbnmzhljcce() {
        return zbnmzhljcce;
    }

    public void setZbnmzhljcce(String zbnmzhljcce) {
        this.zbnmzhljcce = zbnmzhljcce;
    }

    public String getZzny() {
        return zzny;
    }

    public void setZzny(String zzny) {
        this.zzny = zzny;
    }



    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getType() {
        return type;
    }

    /**
     * Accepts any int. Callers that branch on HEADER, TITLE, PAY or ACCOUNT must pass one of those
     * four codes themselves.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
