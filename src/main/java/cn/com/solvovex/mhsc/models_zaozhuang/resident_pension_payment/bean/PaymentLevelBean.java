/*
 * Holds one option, keyed by dsid, with its dsmc text and grjnje amount. Through KeyedItem it
 * exposes dsid as the key and dsmc as the value.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.KeyedItem;

public class PaymentLevelBean extends JsonBean implements KeyedItem<String> {
    private String dsid;
    private String dsmc;
    private String grjnje;

    public String getDsid() {
        return dsid;
    }

    public String getDsmc() {
        return dsmc;
    }

    public String getGrjnje() {
        return grjnje;
    }

    @Override
    public String getKey() {
        return dsid;
    }

    @Override
    public String getValue() {
        return dsmc;
    }

    public void setDsid(String dsid) {
        this.dsid = dsid;
    }

    public void setDsmc(String dsmc) {
        this.dsmc = dsmc;
    }

    public void setGrjnje(String grjnje) {
        this.grjnje = grjnje;
    }

    @Override
    public String toString() {
        // Returning getValue keeps the rendered text the same as the KeyedItem value. It is null
        // while dsmc is unset.
        return getValue();
    }
}
