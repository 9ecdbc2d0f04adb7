/*
 * Wraps a list of MajorNameItemBean entries in ds; setDs stores the given reference and getDs
 * returns it as is, null until set.
 */
package cn.com.solvovex.mhsc.models.trainenrol.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class MajorNameBean extends JsonBean {

    private List<MajorNameItemBean> ds;

    public List<MajorNameItemBean> getDs() {
        return ds;
    }

    public void setDs(List<MajorNameItemBean> ds) {
        this.ds = ds;
    }
}
