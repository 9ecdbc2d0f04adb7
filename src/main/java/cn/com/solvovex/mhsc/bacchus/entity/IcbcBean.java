/*
 * Holds three string fields that WebPayController fills from the "para" JSON through
 * JsonBean.fromJson. The type value "1" or "0" picks the payment call, and dictionary is handed to
 * that call unchanged.
 */
package cn.com.solvovex.mhsc.bacchus.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class IcbcBean extends JsonBean {

    private String dictionary;
    private String paymethod;
    private String type;

    public String getDictionary() {
        return dictionary;
    }

    public String getPaymethod() {
        return paymethod;
    }

    public String getType() {
        return type;
    }

    public void setDictionary(String dictionary) {
        this.dictionary = dictionary;
    }

    public void setPaymethod(String paymethod) {
        this.paymethod = paymethod;
    }

    public void setType(String type) {
        this.type = type;
    }
}
