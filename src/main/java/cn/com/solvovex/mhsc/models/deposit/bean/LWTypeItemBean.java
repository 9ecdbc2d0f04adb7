/*
 * Carries the payload parsed from the data part of the LaiWu pay-radix reply: sfzhm and xm
 * strings, a hint string, and the dsjfjs list of LWTypeDetailBean entries that fills the on-screen
 * list.
 */
package cn.com.solvovex.mhsc.models.deposit.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class LWTypeItemBean extends JsonBean {
    /**
     * When null or empty, the fragment leaves its list as it was.
     */
    private List<LWTypeDetailBean> dsjfjs;
    private String hint;
    private String sfzhm;
    private String xm;

    public List<LWTypeDetailBean> getDsjfjs() {
        return dsjfjs;
    }

    public void setDsjfjs(List<LWTypeDetailBean> dsjfjs) {
        this.dsjfjs = dsjfjs;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }
}
