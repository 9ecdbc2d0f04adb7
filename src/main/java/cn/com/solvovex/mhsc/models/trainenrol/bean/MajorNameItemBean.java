/*
 * Holds two string values, zybh and zymc, for one entry of MajorNameBean's list, with plain
 * getters and setters and no checks, so unset values read as null.
 */
package cn.com.solvovex.mhsc.models.trainenrol.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class MajorNameItemBean extends JsonBean {

    private String zybh;
    private String zymc;

    public String getZybh() {
        return zybh;
    }

    public String getZymc() {
        return zymc;
    }

    public void setZybh(String zybh) {
        this.zybh = zybh;
    }

    public void setZymc(String zymc) {
        this.zymc = zymc;
    }
}
