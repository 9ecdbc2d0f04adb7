/*
 * JsonBean subclass that carries a response's errorcode and errortext next to ds, the list of
 * AccumulationFundItemBean rows that AccumulationFundAdapter shows; accessors set and return
 * fields with no checks.
 */
package cn.com.solvovex.mhsc.models.public_accumulation_fund.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class AccumulationFundBean extends JsonBean {
    private String errorcode;
    private String errortext;
    /**
     * May be null; the adapter treats a null list as empty.
     */
    private List<AccumulationFundItemBean> ds;

    public List<AccumulationFundItemBean> getDs() {
        return ds;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public void setDs(List<AccumulationFundItemBean> ds) {
        this.ds = ds;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }
}
