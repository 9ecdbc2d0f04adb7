/*
 * Wraps a single string field, bmiid, with a getter and setter, as a JsonBean subclass.
 */
package cn.com.solvovex.mhsc.models.injuryreport.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class DataIdBean extends JsonBean {

    private String bmiid;

    public String getBmiid() {
        return bmiid;
    }

    public void setBmiid(String bmiid) {
        this.bmiid = bmiid;
    }
}
