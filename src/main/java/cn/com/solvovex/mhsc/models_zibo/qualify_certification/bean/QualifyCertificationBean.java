/*
 * Plain data holder extending JsonBean with six string fields: an error code and error text, plus
 * sfzhm, syscode, tsxx and url. Each field has a matching getter and setter with no checks or
 * defaults, so any field never set stays null.
 */
package cn.com.solvovex.mhsc.models_zibo.qualify_certification.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class QualifyCertificationBean extends JsonBean {

    //错误码
    private String errorcode;
    //错误信息
    private String errortext;
    //身份证明
    private String sfzhm;
    //系统码
    private String syscode;
    //ts信息
    private String tsxx;
    private String url;

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getSyscode() {
        return syscode;
    }

    public String getTsxx() {
        return tsxx;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Setters assign directly without trimming or validation, so a null or empty value is kept
     * exactly as given.
     */
    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setSyscode(String syscode) {
        this.syscode = syscode;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
