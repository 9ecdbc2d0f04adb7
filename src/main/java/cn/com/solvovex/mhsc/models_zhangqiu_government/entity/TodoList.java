package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class TodoList extends JsonBean {

    /**
     * Null until set. Callers should not assume an empty list.
     */
    private List<Todo> ds;

    public List<Todo> getDs() {
        return ds;
    }

    public void setDs(List<Todo> ds) {
        this.ds = ds;
    }

}
