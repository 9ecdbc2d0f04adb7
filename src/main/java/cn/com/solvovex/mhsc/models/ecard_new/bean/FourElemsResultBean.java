/*
 * JSON reply of the four-element check. isFourElemsPassed is true only when sysrzzt is exactly
 * "0"; null or any other code means not passed.
 */
package cn.com.solvovex.mhsc.models.ecard_new.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class FourElemsResultBean extends JsonBean {
    private String sysrzzt;

    public FourElemsResultBean() {
    }

    public String getSysrzzt() {
        return sysrzzt;
    }

    public boolean isFourElemsPassed() {
        return "0".equals(sysrzzt);
    }

    public void setSysrzzt(String sysrzzt) {
        this.sysrzzt = sysrzzt;
    }
}
