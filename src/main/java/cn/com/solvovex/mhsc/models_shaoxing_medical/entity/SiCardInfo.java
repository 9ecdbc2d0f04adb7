/*
 * Holds two string fields, sbkh and xm, as a JsonBean with plain getters and setters that accept
 * any value, including null.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class SiCardInfo extends JsonBean {
    private String sbkh;
    private String xm;

    public String getSbkh() {
        return sbkh;
    }

    public String getXm() {
        return xm;
    }

    public void setSbkh(String sbkh) {
        this.sbkh = sbkh;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }
}
