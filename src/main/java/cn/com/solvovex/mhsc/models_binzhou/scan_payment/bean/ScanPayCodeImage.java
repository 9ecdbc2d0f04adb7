/*
 * Wraps the scan-code response, whose ds list holds the ScanCodeItemBean entries that
 * ScanPaymentActivity reads after parsing.
 */
package cn.com.solvovex.mhsc.models_binzhou.scan_payment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class ScanPayCodeImage extends JsonBean {
    private List<ScanCodeItemBean> ds;

    public List<ScanCodeItemBean> getDs() {
        return ds;
    }

    public void setDs(List<ScanCodeItemBean> ds) {
        this.ds = ds;
    }

}
