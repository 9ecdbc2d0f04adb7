/*
 * Holds two string values, csmc and csz. BankListActivity shows csmc in the row and as the page
 * title, and opens csz as the page url.
 */
package cn.com.solvovex.mhsc.model_dezhou.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class BankBean extends JsonBean {

    private String csmc;
    private String csz;

    public String getCsmc() {
        return csmc;
    }

    public String getCsz() {
        return csz;
    }

    public void setCsmc(String csmc) {
        this.csmc = csmc;
    }

    public void setCsz(String csz) {
        this.csz = csz;
    }
}
