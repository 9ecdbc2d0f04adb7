/*
 * Wraps a list of Suggest items under ds, returned and stored by reference and null until setDs is
 * called.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class SuggestList extends JsonBean {
    private List<Suggest> ds;

    public List<Suggest> getDs() {
        return ds;
    }

    public void setDs(List<Suggest> ds) {
        this.ds = ds;
    }

}
