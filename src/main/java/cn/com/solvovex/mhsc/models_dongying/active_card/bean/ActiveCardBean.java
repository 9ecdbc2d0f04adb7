/*
 * Holds seven string fields of one active-card record, each with a plain getter and setter and no
 * checks, so any field may be null or empty. ActiveCardListBean carries one of these as its data
 * payload.
 */
package cn.com.solvovex.mhsc.models_dongying.active_card.bean;

import cn.com.solvovex.mhsc.base.BaseBean;

/**
 * Extends BaseBean, the type whose static fromJson the activities use to turn a response string
 * into a bean.
 */
public class ActiveCardBean extends BaseBean{
    private String kh;
    private String id;
    private String xm;
    private String kztmc;
    private String kplxmc;
    private String sfzhm;
    private String ye;

    public String getId() {
        return id;
    }

    public String getKh() {
        return kh;
    }

    public String getKplxmc() {
        return kplxmc;
    }

    public String getKztmc() {
        return kztmc;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getXm() {
        return xm;
    }

    public String getYe() {
        return ye;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKh(String kh) {
        this.kh = kh;
    }

    public void setKplxmc(String kplxmc) {
        this.kplxmc = kplxmc;
    }

    public void setKztmc(String kztmc) {
        this.kztmc = kztmc;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }


    public void setYe(String ye) {
        this.ye = ye;
    }
}
