/*
 * Carries five string fields of a check response (dwbh, dwdjid, dwid, hrid and sbkh), each with a
 * plain getter and setter and no logic of its own.
 */
package cn.com.solvovex.mhsc.models.injuryreport.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class CheckResponseBean extends JsonBean {

    private String dwbh;
    private String dwdjid;
    private String dwid;
    /**
     * hrid, dwid and sbkh have the same names in IndustrialAccidentBean, so values can be carried
     * across by matching names.
     */
    private String hrid;
    private String sbkh;

    public String getDwbh() {
        return dwbh;
    }

    public String getDwdjid() {
        return dwdjid;
    }

    public String getDwid() {
        return dwid;
    }

    public String getHrid() {
        return hrid;
    }

    public String getSbkh() {
        return sbkh;
    }

    public void setDwbh(String dwbh) {
        this.dwbh = dwbh;
    }

    public void setDwdjid(String dwdjid) {
        this.dwdjid = dwdjid;
    }

    public void setDwid(String dwid) {
        this.dwid = dwid;
    }

    public void setHrid(String hrid) {
        this.hrid = hrid;
    }

    public void setSbkh(String sbkh) {
        this.sbkh = sbkh;
    }
}
