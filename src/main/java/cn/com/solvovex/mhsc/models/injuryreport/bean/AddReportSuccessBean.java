/*
 * Holds the two string ids, gskbpiid and hrid, of an added report, read and written through plain
 * getters and setters.
 */
package cn.com.solvovex.mhsc.models.injuryreport.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class AddReportSuccessBean extends JsonBean {

    private String gskbpiid;
    private String hrid;

    public String getGskbpiid() {
        return gskbpiid;
    }

    public String getHrid() {
        return hrid;
    }

    public void setGskbpiid(String gskbpiid) {
        this.gskbpiid = gskbpiid;
    }

    public void setHrid(String hrid) {
        this.hrid = hrid;
    }
}
