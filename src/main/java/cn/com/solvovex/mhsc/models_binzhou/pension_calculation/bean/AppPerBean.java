/*
 * Holds three string fields for a person and classifies the person by rqlb. isEmployee is true
 * only for "A" and isResident only for "C", and any other value, including null, makes both false
 * without throwing.
 */
package cn.com.solvovex.mhsc.models_binzhou.pension_calculation.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class AppPerBean extends JsonBean{
    private String rqlb;
    private String sfzhm;
    private String xm;

    public String getRqlb() {
        return rqlb;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getXm() {
        return xm;
    }

    public boolean isEmployee(){
        return "A".equals(rqlb);
    }

    public boolean isResident(){
        return "C".equals(rqlb);
    }

    public void setRqlb(String rqlb) {
        this.rqlb = rqlb;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }
}
