/*
 * Holds the string values of one card row, read only through getters. SiCardAdapter picks among
 * them by flavor and hsuModule: kh, cwbz and cwxx when hsuModule is true, sbkh and byrz when it is
 * false. It uses sbkstr for the zaoZhuang unbound case and ye for amounts outside binZhou.
 */
package cn.com.solvovex.mhsc.view.viewmodules.socialcard;

import cn.com.solvovex.mhsc.base.JsonBean;

public class SiCardEntity extends JsonBean {

    private String cwxx;
    private String cwbz;
    private String kh;
    private String ye;
    private String sbkh;
    private String sbkstr;
    private String sbksjxx;

    private String byrz;

    //德州社保卡
    private String zkyhmc;

    public String getByrz() {
        return byrz;
    }

    public String getCwbz() {
        return cwbz;
    }

    public String getCwxx() {
        return cwxx;
    }

    public String getKh() {
        return kh;
    }

    public String getSbkh() {
        return sbkh;
    }

    public String getSbksjxx() {
        return sbksjxx;
    }

    public String getSbkstr() {
        return sbkstr;
    }

    public String getYe() {
        return ye;
    }

    public String getZkyhmc() {
        return zkyhmc;
    }
}
