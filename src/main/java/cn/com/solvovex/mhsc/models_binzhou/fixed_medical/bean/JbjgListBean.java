/*
 * Wraps the list of JbjgBean items found under ds; getDs returns null until a list is set.
 */
package cn.com.solvovex.mhsc.models_binzhou.fixed_medical.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class JbjgListBean extends JsonBean {
    private ArrayList<JbjgBean> ds;

    public ArrayList<JbjgBean> getDs() {
        return ds;
    }

    public void setDs(ArrayList<JbjgBean> ds) {
        this.ds = ds;
    }
}
