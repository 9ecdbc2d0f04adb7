/*
 * Carries six string fields and a vds list of MakeCardVdsBean steps, exposed only through plain
 * getters and setters with no checks. Fields stay null until set, and getVds hands back the stored
 * list itself, so callers see and change the same list object.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.make_card_process.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class MakeCardZaoBean extends JsonBean {

    private String dqjd;
    private String errorcode;
    private String errortext;
    private String tsxx;
    private String zkjd;
    private String yjxx;
    /**
     * The element type matches the list ZaoZhuangMakeCardProcessAdapter takes, so this list can be
     * passed to it directly.
     */
    private List<MakeCardVdsBean> vds;

    public String getDqjd() {

        return dqjd;
    }

    public String getErrorcode() {

        return errorcode;
    }

    public String getErrortext() {

        return errortext;
    }

    public String getTsxx() {

        return tsxx;
    }

    public List<MakeCardVdsBean> getVds() {

        return vds;
    }

    public String getYjxx() {

        return yjxx;
    }

    public String getZkjd() {

        return zkjd;
    }

    public void setDqjd(String dqjd) {

        this.dqjd = dqjd;
    }

    public void setErrorcode(String errorcode) {

        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {

        this.errortext = errortext;
    }

    public void setTsxx(String tsxx) {

        this.tsxx = tsxx;
    }

    public void setVds(List<MakeCardVdsBean> vds) {

        this.vds = vds;
    }

    public void setYjxx(String yjxx) {

        this.yjxx = yjxx;
    }

    public void setZkjd(String zkjd) {

        this.zkjd = zkjd;
    }
}
