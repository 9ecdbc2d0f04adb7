/*
 * Holds the ds array of Area entries from an area list reply.
 */
package cn.com.solvovex.mhsc.models_zibo.medical_org_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class AreaListBean extends JsonBean {
    private ArrayList<Area> ds;

    public ArrayList<Area> getDs() {
        return ds;
    }
}
