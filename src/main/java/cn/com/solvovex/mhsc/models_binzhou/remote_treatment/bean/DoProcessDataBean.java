/*
 * Holds eleven string properties, each read and written only through its own getter and setter,
 * and extends JsonBean. No method checks, converts or links one value to another, so a property
 * stays null until its setter is called.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class DoProcessDataBean extends JsonBean{

    /**
     * tpid and piid are plain Strings; no format check or comparison is done on them here.
     */
    private String tpid;
    private String piid;
    private String type;
    private String iosuiclass;
    /**
     * iosuiclass and androiduiclass are two separate properties kept side by side. Nothing in this
     * class chooses between them, so callers read the one they need.
     */
    private String androiduiclass;
    private String autnothingsm;
    private String autwaitsm;
    private String autexceptionsm;
    /**
     * The three autbtn_ properties keep the underscore in their accessor names, for example
     * getAutbtn_gonext and setAutbtn_gonext, so each accessor name matches its field name.
     */
    private String autbtn_goabort;
    private String autbtn_gonext;
    private String autbtn_goprevious;

    public String getTpid() {
        return tpid;
    }

    public void setTpid(String tpid) {
        this.tpid = tpid;
    }

    public String getPiid() {
        return piid;
    }

    public void setPiid(String piid) {
        this.piid = piid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIosuiclass() {
        return iosuiclass;
    }

    public void setIosuiclass(String iosuiclass) {
        this.iosuiclass = iosuiclass;
    }

    public String getAndroiduiclass() {
        return androiduiclass;
    }

    public void setAndroiduiclass(String androiduiclass) {
        this.androiduiclass = androiduiclass;
    }

    public String getAutnothingsm() {
        return autnothingsm;
    }

    public void setAutnothingsm(String autnothingsm) {
        this.autnothingsm = autnothingsm;
    }

    public String getAutwaitsm() {
        return autwaitsm;
    }

    public void setAutwaitsm(String autwaitsm) {
        this.autwaitsm = autwaitsm;
    }

    public String getAutexceptionsm() {
        return autexceptionsm;
    }

    public void setAutexceptionsm(String autexceptionsm) {
        this.autexceptionsm = autexceptionsm;
    }

    public String getAutbtn_goabort() {
        return autbtn_goabort;
    }

    public void setAutbtn_goabort(String autbtn_goabort) {
        this.autbtn_goabort = autbtn_goabort;
    }

    public String getAutbtn_gonext() {
        return autbtn_gonext;
    }

    public void setAutbtn_gonext(String autbtn_gonext) {
        this.autbtn_gonext = autbtn_gonext;
    }

    public String getAutbtn_goprevious() {
        return autbtn_goprevious;
    }

    public void setAutbtn_goprevious(String autbtn_goprevious) {
        this.autbtn_goprevious = autbtn_goprevious;
    }
}
