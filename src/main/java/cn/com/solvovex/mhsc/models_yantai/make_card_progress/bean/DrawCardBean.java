/*
 * Holds five independent string fields, each with a getter and setter and no checks, so any of
 * them may be null. FinishInfoFragment's initView shows which view each field fills and turns a
 * null field into empty text.
 */
package cn.com.solvovex.mhsc.models_yantai.make_card_progress.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class DrawCardBean extends JsonBean{

    private static final String TAG = "Debug_" + DrawCardBean.class.getSimpleName();
    /**
     * The field names are used exactly as they stand, and nothing here ties them to each other.
     */
    private String fkyh;
    private String lkdw;
    private String lkrdh;
    private String lkrxm;
    private String lksj;

    public String getFkyh() {
        return fkyh;
    }

    public String getLkdw() {
        return lkdw;
    }

    public String getLkrdh() {
        return lkrdh;
    }

    public String getLkrxm() {
        return lkrxm;
    }

    public String getLksj() {
        return lksj;
    }

    public void setFkyh(String fkyh) {
        this.fkyh = fkyh;
    }

    public void setLkdw(String lkdw) {
        this.lkdw = lkdw;
    }

    public void setLkrdh(String lkrdh) {
        this.lkrdh = lkrdh;
    }

    public void setLkrxm(String lkrxm) {
        this.lkrxm = lkrxm;
    }

    public void setLksj(String lksj) {
        this.lksj = lksj;
    }
}
