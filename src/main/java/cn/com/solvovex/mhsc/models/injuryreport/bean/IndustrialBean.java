/*
 * Holds one entry of nine string fields with getters and setters only; HarmListBean carries a list
 * of these under ds.
 */
package cn.com.solvovex.mhsc.models.injuryreport.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class IndustrialBean extends JsonBean {

    /**
     * bsbz also exists in InjuryListItemBean, and hrid in the other report beans, but nothing here
     * links instances of those classes.
     */
    private String bsbz;
    private String dqzt;
    /**
     * dqztmc is stored apart from dqzt; each setter updates only its own field, so the two can
     * disagree if only one is set.
     */
    private String dqztmc;
    private String dwmc;
    private String hrid;
    private String shjgmc;
    private String shsj;
    private String shyj;
    private String tjsj;

    public String getBsbz() {
        return bsbz;
    }

    public String getDqzt() {
        return dqzt;
    }

    public String getDqztmc() {
        return dqztmc;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getHrid() {
        return hrid;
    }

    public String getShjgmc() {
        return shjgmc;
    }

    public String getShsj() {
        return shsj;
    }

    public String getShyj() {
        return shyj;
    }

    public String getTjsj() {
        return tjsj;
    }

    public void setBsbz(String bsbz) {
        this.bsbz = bsbz;
    }

    public void setDqzt(String dqzt) {
        this.dqzt = dqzt;
    }

    public void setDqztmc(String dqztmc) {
        this.dqztmc = dqztmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setHrid(String hrid) {
        this.hrid = hrid;
    }

    public void setShjgmc(String shjgmc) {
        this.shjgmc = shjgmc;
    }

    public void setShsj(String shsj) {
        this.shsj = shsj;
    }

    public void setShyj(String shyj) {
        this.shyj = shyj;
    }

    public void setTjsj(String tjsj) {
        this.tjsj = tjsj;
    }
}
