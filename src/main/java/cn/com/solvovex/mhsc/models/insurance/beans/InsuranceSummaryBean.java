/*
 * Holds JSON text; getData parses it with the inherited fromJson on every call, or returns a new
 * empty InsuranceSummaryData when the text is null or empty.
 */
package cn.com.solvovex.mhsc.models.insurance.beans;

import cn.com.solvovex.mhsc.base.JsonBean;

public class InsuranceSummaryBean extends JsonBean {
    private String data;

    public InsuranceSummaryData getData() {
        if (data == null || data.isEmpty()) {
            return new InsuranceSummaryData();
        } else {
            return fromJson(data, InsuranceSummaryData.class);
        }
    }
}
