/*
 * A JsonBean subclass carrying two string values, lkwdxx and yhmc, each exposed through a plain
 * getter and setter with no checks or defaults.
 */
package cn.com.solvovex.mhsc.models_liaocheng.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class CollarCard extends JsonBean {
    private String lkwdxx;
    private String yhmc;

    public String getLkwdxx() {
        return lkwdxx;
    }

    public String getYhmc() {
        return yhmc;
    }

    public void setLkwdxx(String lkwdxx) {
        this.lkwdxx = lkwdxx;
    }

    public void setYhmc(String yhmc) {
        this.yhmc = yhmc;
    }
}
