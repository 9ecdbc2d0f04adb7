/*
 * Wraps the list of TrainAddressItemBean entries in ds; setDs stores the given reference and getDs
 * returns it unchanged, null until set.
 */
package cn.com.solvovex.mhsc.models.trainenrol.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class TrainAddressBean extends JsonBean{

    private List<TrainAddressItemBean> ds;

    public List<TrainAddressItemBean> getDs() {
        return ds;
    }

    public void setDs(List<TrainAddressItemBean> ds) {
        this.ds = ds;
    }
}
