/*
 * Wraps the list of TrainSelectItemBean entries in ds, stored and returned by reference; each item
 * keeps its own checked flag.
 */
package cn.com.solvovex.mhsc.models.trainenrol.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class TrainSelectBean extends JsonBean {

    private List<TrainSelectItemBean> ds;

    public List<TrainSelectItemBean> getDs() {
        return ds;
    }

    public void setDs(List<TrainSelectItemBean> ds) {
        this.ds = ds;
    }
}
