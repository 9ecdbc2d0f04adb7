/*
 * Groups seven string fields, among them logonname, password, sfzhm, sjhm, xm and yzm, into one
 * object with a getter and setter per field, and extends JsonBean.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * Has only the implicit no-argument constructor, so every field starts null and is filled through
 * setters one by one.
 */
public class RegisterVO extends JsonBean {
    private String logonname;
    private String password;
    private String piid;
    private String sfzhm;
    private String sjhm;
    private String xm;
    private String yzm;

    public String getLogonname() {
        return logonname;
    }

    public String getPassword() {
        return password;
    }

    public String getPiid() {
        return piid;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getSjhm() {
        return sjhm;
    }

    public String getXm() {
        return xm;
    }

    public String getYzm() {
        return yzm;
    }

    /**
     * Setters perform no checks, so empty, null or malformed values are stored unchanged.
     */
    public void setLogonname(String logonname) {
        this.logonname = logonname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPiid(String piid) {
        this.piid = piid;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setYzm(String yzm) {
        this.yzm = yzm;
    }
}
