/*
 * Carries a single process id string, the same kind of value that Emergency keeps in its own piid
 * field.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.emergency.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 流程id
 */

public class Piid extends JsonBean {
    private String piid;

    public String getPiid() {
        return piid;
    }

    public void setPiid(final String piid) {
        this.piid = piid;
    }
}
