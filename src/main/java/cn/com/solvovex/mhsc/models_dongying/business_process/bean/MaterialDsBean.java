/*
 * Carries a response made of an errorcode and errortext plus three lists of material items, bxds,
 * bxyds and fbxds, exposed only through plain getters and setters.
 */
package cn.com.solvovex.mhsc.models_dongying.business_process.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class MaterialDsBean extends JsonBean {
    private String errortext;
    private String errorcode;
    /**
     * The three lists have no initial value, so each getter returns null until its setter runs or
     * the fields are otherwise filled.
     */
    ArrayList<MaterialInfoBean> bxds;
    ArrayList<MaterialInfoBean> bxyds;
    ArrayList<MaterialInfoBean> fbxds;

    public ArrayList<MaterialInfoBean> getBxds() {
        return bxds;
    }

    public ArrayList<MaterialInfoBean> getBxyds() {
        return bxyds;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public ArrayList<MaterialInfoBean> getFbxds() {
        return fbxds;
    }

    public void setBxds(ArrayList<MaterialInfoBean> bxds) {
        this.bxds = bxds;
    }

    public void setBxyds(ArrayList<MaterialInfoBean> bxyds) {
        this.bxyds = bxyds;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setFbxds(ArrayList<MaterialInfoBean> fbxds) {
        this.fbxds = fbxds;
    }
}
