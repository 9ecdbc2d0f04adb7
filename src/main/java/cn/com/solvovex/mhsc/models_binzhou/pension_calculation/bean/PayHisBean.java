/*
 * Holds one payment-history row as four strings that PayHisAdapter both displays and overwrites in
 * place: yjnf from the year popup, jfrq from the date picker, and grjn and czbt from typed text.
 */
package cn.com.solvovex.mhsc.models_binzhou.pension_calculation.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class PayHisBean extends JsonBean{
    private String czbt;
    private String grjn;
    private String jfrq;
    private String yjnf;

    public String getCzbt() {
        return czbt;
    }

    public String getGrjn() {
        return grjn;
    }

    public String getJfrq() {
        return jfrq;
    }

    public String getYjnf() {
        return yjnf;
    }

    public void setCzbt(String czbt) {
        this.czbt = czbt;
    }

    public void setGrjn(String grjn) {
        this.grjn = grjn;
    }

    public void setJfrq(String jfrq) {
        this.jfrq = jfrq;
    }

    public void setYjnf(String yjnf) {
        this.yjnf = yjnf;
    }
}
