/*
 * Holder pairing a report text with a work-flag string; ALLDONE ("1") and NOTHINGDONE ("0") are
 * public non-final statics, so any code can reassign them.
 */
package com.solvovex.framework.util;

public class PRBean {
    public static String ALLDONE = "1";
    public static String NOTHINGDONE = "0";
    private String reportText;
    private String workFlag;

    public PRBean() {
    }

    public String getReportText() {
        return this.reportText;
    }

    public String getWorkFlag() {
        return this.workFlag;
    }

    public void setReportText(String reportText) {
        this.reportText = reportText;
    }

    public void setWorkFlag(String workFlag) {
        this.workFlag = workFlag;
    }
}
