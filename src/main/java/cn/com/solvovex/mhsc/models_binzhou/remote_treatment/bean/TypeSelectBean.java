/*
 * Wraps the filing-type response: ds is the list of TypeSelectItemBean options, exposed only
 * through getDs and setDs.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * 描述：异地就医备案
 */

public class TypeSelectBean extends JsonBean{
    private List<TypeSelectItemBean> ds;

    public List<TypeSelectItemBean> getDs() {
        return ds;
    }

    public void setDs(List<TypeSelectItemBean> ds) {
        this.ds = ds;
    }
}
