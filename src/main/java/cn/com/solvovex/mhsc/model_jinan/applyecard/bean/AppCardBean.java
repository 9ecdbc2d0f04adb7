/*
 * Holds eight string properties on top of JsonBean, each read and written only through its own
 * getter and setter, with no validation, trimming or conversion; a property never set reads as
 * null.
 */
package cn.com.solvovex.mhsc.model_jinan.applyecard.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class AppCardBean extends JsonBean {
    private String yh;
    private String yhmc;
    /**
     * Kept as text exactly as given; nothing in this class decodes it, so a caller that needs
     * bytes must decode it itself.
     */
    private String base64;
    private String sfzhm;
    private String sjhm;
    private String tsxx;
    private String url;
    private String xm;

    public String getBase64() {
        return base64;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getSjhm() {
        return sjhm;
    }

    public String getTsxx() {
        return tsxx;
    }

    public String getUrl() {
        return url;
    }

    public String getXm() {
        return xm;
    }

    public String getYh() {
        return yh;
    }

    public String getYhmc() {
        return yhmc;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setYh(String yh) {
        this.yh = yh;
    }

    public void setYhmc(String yhmc) {
        this.yhmc = yhmc;
    }
}
