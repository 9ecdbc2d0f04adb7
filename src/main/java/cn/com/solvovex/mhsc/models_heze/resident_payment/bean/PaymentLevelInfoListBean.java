/*
 * Holds a list of PaymentLevelInfoBean entries and turns it into a JSON array by joining each
 * entry's own toJson output.
 */
package cn.com.solvovex.mhsc.models_heze.resident_payment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class PaymentLevelInfoListBean extends JsonBean {
    private ArrayList<PaymentLevelInfoBean> jfdcds;

    public ArrayList<PaymentLevelInfoBean> getJfdcds() {
        return jfdcds;
    }

    public void setJfdcds(ArrayList<PaymentLevelInfoBean> jfdcds) {
        this.jfdcds = jfdcds;
    }

    @Override
    public String toJson() {
        // A null or empty list gives the literal [] rather than an error.
        if (jfdcds == null || jfdcds.size() == 0) {
            return "[]";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("[");
            int size = jfdcds.size();
            // A comma follows every element but the last, so two entries give [{...},{...}];
            // elements must be non-null because each one's toJson is called directly.
            for (int i = 0; i < size; i++) {
                if (i == size - 1) {
                    stringBuilder.append(jfdcds.get(i).toJson());
                } else {
                    stringBuilder.append(jfdcds.get(i).toJson()).append(",");
                }
            }
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }
}
