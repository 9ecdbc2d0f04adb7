/*
 * Wraps the jfdcds list and serializes it as a JSON array built from each entry's own toJson
 * output.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class PaymentLevelDataListBean extends JsonBean {
    private ArrayList<PaymentLevelDataBean> jfdcds;

    public ArrayList<PaymentLevelDataBean> getJfdcds() {
        return jfdcds;
    }

    public void setJfdcds(ArrayList<PaymentLevelDataBean> jfdcds) {
        this.jfdcds = jfdcds;
    }

    @Override
    public String toJson() {
        // A null or empty list yields "[]", never null.
        if (jfdcds == null || jfdcds.size() == 0) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        int size = jfdcds.size();
        // A comma follows every element except the last, so entries A and B give [A,B] and a
        // single entry gives [A].
        for (int i = 0; i < size; i++) {
            if (i == size - 1) {
                sb.append(jfdcds.get(i).toJson());
            } else {
                sb.append(jfdcds.get(i).toJson()).append(",");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
