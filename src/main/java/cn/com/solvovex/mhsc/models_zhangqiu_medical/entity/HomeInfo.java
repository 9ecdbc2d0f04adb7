/*
 * Carries three string values, ryid, tblb and ybye, with plain getters and setters; each is null
 * until its setter runs and is returned exactly as stored.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class HomeInfo extends JsonBean {

    private String ryid;
    private  String tblb;
    private String ybye;

    public String getRyid() {
        return ryid;
    }

    public String getTblb() {
        return tblb;
    }

    public String getYbye() {
        return ybye;
    }

    public void setRyid(String ryid) {
        this.ryid = ryid;
    }

    public void setTblb(String tblb) {
        this.tblb = tblb;
    }

    public void setYbye(String ybye) {
        this.ybye = ybye;
    }
}
