/*
 * Holds the pair pdid and spbh, read through JsonBean and accessed by plain getters and setters,
 * and both may be null.
 */
package cn.com.solvovex.mhsc.models_taian.remote_medical.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class SpbhBean extends JsonBean {
    private String pdid;
    private String spbh;

    public String getPdid() {
        return pdid;
    }

    public String getSpbh() {
        return spbh;
    }

    public void setPdid(String pdid) {
        this.pdid = pdid;
    }

    public void setSpbh(String spbh) {
        this.spbh = spbh;
    }
}
