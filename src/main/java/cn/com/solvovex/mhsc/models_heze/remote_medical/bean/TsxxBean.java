/*
 * Holds one string field, mbnr, with a getter and setter, on top of the JsonBean base.
 */
package cn.com.solvovex.mhsc.models_heze.remote_medical.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class TsxxBean extends JsonBean{

    private String mbnr;

    public String getMbnr() {
        return mbnr;
    }

    public void setMbnr(String mbnr) {
        this.mbnr = mbnr;
    }
}
