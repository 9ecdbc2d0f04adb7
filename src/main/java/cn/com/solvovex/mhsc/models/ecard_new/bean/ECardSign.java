/*
 * JSON reply holding one string of URL parameters for a card signing step.
 */
package cn.com.solvovex.mhsc.models.ecard_new.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class ECardSign extends JsonBean {
    private String urlparams;

    public String getUrlparams() {
        return urlparams;
    }

    public void setUrlparams(String urlparams) {
        this.urlparams = urlparams;
    }
}
