/*
 * Holds a list of Reply beans in the field ds, which stays null until setDs assigns it.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class ReplyDs extends JsonBean {
    private List<Reply> ds;

    public List<Reply> getDs() {
        return ds;
    }

    public void setDs(List<Reply> ds) {
        this.ds = ds;
    }
}
