/*
 * Holds the two strings zwxlbh and zwxlmc with plain getters and setters. Both start null and are
 * stored unchanged, with no link enforced between them.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class SecondJobType extends JsonBean{
    private String zwxlbh;
    private String zwxlmc;

    public String getZwxlbh() {
        return zwxlbh;
    }

    public String getZwxlmc() {
        return zwxlmc;
    }

    public void setZwxlbh(String zwxlbh) {
        this.zwxlbh = zwxlbh;
    }

    public void setZwxlmc(String zwxlmc) {
        this.zwxlmc = zwxlmc;
    }
}
