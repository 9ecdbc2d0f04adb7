/*
 * Holds two string fields, ehealthcard_no and xm, as a JsonBean whose plain getters and setters
 * store and return values as given, with no checks, so null is accepted.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class HealthCardInfo extends JsonBean {
    private String ehealthcard_no;
    private String xm;

    public String getEhealthcard_no() {
        return ehealthcard_no;
    }

    public String getXm() {
        return xm;
    }

    public void setEhealthcard_no(String ehealthcard_no) {
        this.ehealthcard_no = ehealthcard_no;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }
}
