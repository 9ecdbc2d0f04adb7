/*
 * Wraps the list of TrainItemBean entries in ds; the list is stored and returned by reference,
 * null until set.
 */
package cn.com.solvovex.mhsc.models.trainenrol.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class TrainListResponseBean extends JsonBean {

    private List<TrainItemBean> ds;

    public List<TrainItemBean> getDs() {
        return ds;
    }

    public void setDs(List<TrainItemBean> ds) {
        this.ds = ds;
    }
}
