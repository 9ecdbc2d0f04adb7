/*
 * Holds one certification history entry as three strings, rzfs, rzjg and rzsj, each read and
 * written through a plain getter and setter. It extends JsonBean and is the element type of
 * CertificationHistoryBean's list.
 */
package cn.com.solvovex.mhsc.models.certificationhistory.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class CertificationHistoryItemBean extends JsonBean {
    private String rzfs;
    private String rzjg;
    private String rzsj;

    public String getRzfs() {
        return rzfs;
    }

    public String getRzjg() {
        return rzjg;
    }

    public String getRzsj() {
        return rzsj;
    }

    public void setRzfs(String rzfs) {
        this.rzfs = rzfs;
    }

    public void setRzjg(String rzjg) {
        this.rzjg = rzjg;
    }

    public void setRzsj(String rzsj) {
        this.rzsj = rzsj;
    }
}
