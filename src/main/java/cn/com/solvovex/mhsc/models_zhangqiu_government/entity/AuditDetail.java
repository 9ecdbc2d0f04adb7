/*
 * Holds a single text field, pdfdata, and has no logic of its own.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class AuditDetail extends JsonBean {
    /**
     * Kept as a String, and nothing here decodes it.
     */
    private String pdfdata;

    public String getPdfdata() {
        return pdfdata;
    }

    public void setPdfdata(String pdfdata) {
        this.pdfdata = pdfdata;
    }
}
