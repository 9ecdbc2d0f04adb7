/*
 * Wraps the list of DdyljgBean records found under ds; getDs returns null until a list is set.
 */
package cn.com.solvovex.mhsc.models_binzhou.fixed_medical.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class DdyljgListBean extends JsonBean{
    private ArrayList<DdyljgBean> ds;

    public ArrayList<DdyljgBean> getDs() {
        return ds;
    }

    public void setDs(ArrayList<DdyljgBean> ds) {
        this.ds = ds;
    }
}
