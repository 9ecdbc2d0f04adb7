/*
 * Carries the returned PDF as a single string in printpdf; nothing here decodes or checks it.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * E卡打印
 */

public class PrindPdf extends JsonBean {

    /**
     * 返回的pdf文档流
     */
    private String printpdf;

    public String getPrintpdf() {
        return printpdf;
    }

    public void setPrintpdf(final String printpdf) {
        this.printpdf = printpdf;
    }
}
