/*
 * Carries one loan's detail values as private strings, each exposed by a getter and none by a
 * setter, so the object is read-only once built. Amounts, the period count, the rate and dates are
 * all kept as unparsed text, so any arithmetic or date comparison needs the caller to convert them
 * first.
 */
package cn.com.solvovex.mhsc.models.accumulatefund.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class LoanDetail extends JsonBean {
    private String dkje;//贷款金额
    private String dkqs;//还款期数
    private String dkye;//贷款余额
    private String qdr;//签订人
    private String qdrq;//签订日期
    private String yhbj;//本金
    private String yhfx;//罚息
    private String yhhj;//本月应还合计
    private String yhlx;//利息
    private String zdr;//制单人
    private String zxll;//执行利率

    public String getDkje() {
        return dkje;
    }

    public String getDkqs() {
        return dkqs;
    }

    public String getDkye() {
        return dkye;
    }

    public String getQdr() {
        return qdr;
    }

    public String getQdrq() {
        return qdrq;
    }

    public String getYhbj() {
        return yhbj;
    }

    public String getYhfx() {
        return yhfx;
    }

    public String getYhhj() {
        return yhhj;
    }

    public String getYhlx() {
        return yhlx;
    }

    public String getZdr() {
        return zdr;
    }

    public String getZxll() {
        return zxll;
    }
}
