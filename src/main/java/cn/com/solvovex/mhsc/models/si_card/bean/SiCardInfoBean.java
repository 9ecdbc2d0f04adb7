/*
 * Holds one card query result as plain string properties, each starting as an empty string and
 * changed only through its setter. The getters and setters read and write the fields directly, and
 * toString prints six of the properties for logging.
 */
package cn.com.solvovex.mhsc.models.si_card.bean;

import cn.com.solvovex.library.android.beans.JavaBean;

/**
 * 其它基本信息查询
 */
public class SiCardInfoBean extends JavaBean {
    private static final String TAG = "Debug_" + SiCardInfoBean.class.getSimpleName();
    /**
     * Every property starts as "" rather than null, so a getter returns null only when a caller
     * has stored null through the setter.
     */
    String xm = "";//姓名
    String kh = "";//卡号
    String kzt = "";//卡状态
    String ye = "";//余额
    String ffdmc = "";//离退发放地名称
    String srze = "";//收入总额
    String zcze = "";//支出总额，
    String sfzhm = "";// 身份证号码；

    public String getFfdmc() {
        return ffdmc;
    }

    public String getKh() {
        return kh;
    }

    public String getKplxmc() {
        return kplxmc;
    }

    public String getKzt() {
        return kzt;
    }

    public String getKztmc() {
        return kztmc;
    }

    public String getLsgstsxx() {
        return lsgstsxx;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getSrze() {
        return srze;
    }

    public String getTsxx() {
        return tsxx;
    }

    public String getXm() {
        return xm;
    }

    public String getYe() {
        return ye;
    }

    public String getZcze() {
        return zcze;
    }

    public void setFfdmc(String ffdmc) {
        this.ffdmc = ffdmc;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public void setKplxmc(String kplxmc) {
        this.kplxmc = kplxmc;
    }

    public void setKzt(String kzt) {
        this.kzt = kzt;
    }

    public void setKztmc(String kztmc) {
        this.kztmc = kztmc;
    }

    public void setLsgstsxx(String lsgstsxx) {
        this.lsgstsxx = lsgstsxx;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setSrze(String srze) {
        this.srze = srze;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setYe(String ye) {
        this.ye = ye;
    }

    public void setZcze(String zcze) {
        this.zcze = zcze;
    }

    /**
     * These fields are declared after the accessors but are still initialised with the others when
     * the object is constructed, so their position has no effect on behaviour.
     */
    String kztmc = "";//卡状态名称
    String kplxmc = "";
    String lsgstsxx = "";
    String tsxx = "";

    @Override
    public String toString() {
        // Only kh, kzt, ye, ffdmc, srze and zcze appear, one per line as "name value", joined by
        // CRLF with no trailing line break. For example, kh "123" and kzt "1" start the output as
        // "kh 123\r\nkzt 1\r\n".
        return "kh " + kh + "\r\n" +
                "kzt " + kzt + "\r\n" +
                "ye " + ye + "\r\n" +
                "ffdmc " + ffdmc + "\r\n" +
                "srze " + srze + "\r\n" +
                "zcze " + zcze;
    }
}
