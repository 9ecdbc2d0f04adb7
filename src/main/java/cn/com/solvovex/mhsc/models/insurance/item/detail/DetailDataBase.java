/*
 * Base row data holding an optional FeeDetail list; setDetails also records in hasDetail whether
 * the list passed was non-null.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public abstract class DetailDataBase extends JsonBean {
    private ArrayList<FeeDetail> details;
    private boolean hasDetail = false;


    public ArrayList<FeeDetail> getDetail() {
        return details;
    }

    public void setDetails(ArrayList<FeeDetail> details) {
        this.hasDetail = details != null;
        this.details = details;
    }
}
