/*
 * Wraps a list of Reply records held under the ds field, with a plain getter and setter.
 */
package cn.com.solvovex.mhsc.models_gansu.leave_message.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class ReplyList extends JsonBean {

    private List<Reply> ds;

    public List<Reply> getDs() {
        return ds;
    }

    public void setDs(List<Reply> ds) {
        this.ds = ds;
    }
}
