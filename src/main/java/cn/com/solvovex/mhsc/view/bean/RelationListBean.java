/*
 * Wraps ds, a list of RelationInfoBean entries, in a JsonBean with one getter and one setter.
 */
package cn.com.solvovex.mhsc.view.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * 用户与患者关系列表的json
 */

public class RelationListBean extends JsonBean {
    /**
     * 患者关系列表
     */
    private List<RelationInfoBean> ds;

    public List<RelationInfoBean> getDs() {
        return ds;
    }

    public void setDs(List<RelationInfoBean> ds) {
        this.ds = ds;
    }
}
