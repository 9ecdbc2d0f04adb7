/*
 * Wraps a list of LeaveMessage records held under the ds field, with a plain getter and setter.
 */
package cn.com.solvovex.mhsc.models_gansu.leave_message.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class LeaveMessageList extends JsonBean {

    private List<LeaveMessage> ds;

    public List<LeaveMessage> getDs() {
        return ds;
    }

    public void setDs(List<LeaveMessage> ds) {
        this.ds = ds;
    }
}
