/*
 * Holds one break period as three strings, filled by field name when BreakSummaryBean.getData
 * parses JSON objects; values stay as sent, e.g. year-month text like 199012 for the start and
 * end.
 */
package cn.com.solvovex.mhsc.models.retirementcalculation.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class BreakSummaryItemBean extends JsonBean {

    private String qsrq;    // (起始日期)
    private String zdsc;    // (中断时长)
    private String zzrq;    // (终止日期)

    public String getQsrq() {
        return qsrq;
    }

    public String getZdsc() {
        return zdsc;
    }

    public String getZzrq() {
        return zzrq;
    }

    public void setQsrq(String qsrq) {
        this.qsrq = qsrq;
    }

    public void setZdsc(String zdsc) {
        this.zdsc = zdsc;
    }

    public void setZzrq(String zzrq) {
        this.zzrq = zzrq;
    }
}
