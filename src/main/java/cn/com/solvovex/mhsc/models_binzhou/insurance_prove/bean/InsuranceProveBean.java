/*
 * Plain JSON bean carrying string fields content, title, url, userid, sfzhm and an
 * errorcode/errortext pair, with getters and setters that do no checking.
 */
package cn.com.solvovex.mhsc.models_binzhou.insurance_prove.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 保险证明
 */
public class InsuranceProveBean extends JsonBean {

    /**
     * None of these fields has an initial value, so each getter returns null until its setter or
     * the JSON parsing fills it.
     */
    private String content;
    private String errorcode;
    private String errortext;
    private String sfzhm;
    private String title;
    private String url;
    private String userid;

    public String getContent() {
        return content;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUserid() {
        return userid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
