/*
 * Reply of the detail query: printpdfstr holds Base64 text that AgeTransferActivity decodes into
 * PDF bytes.
 */
package cn.com.solvovex.mhsc.models_dongying.age_transfer.entity;

import cn.com.solvovex.mhsc.base.BaseBean;

public class TransferDetail extends BaseBean {
    private String printpdfstr;

    public String getPrintpdfstr() {
        return printpdfstr;
    }

    public void setPrintpdfstr(String printpdfstr) {
        this.printpdfstr = printpdfstr;
    }
}
