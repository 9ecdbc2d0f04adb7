/*
 * Wraps one SelectedCategory list created with the object, so getList() is non-null from the
 * start.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;
import java.util.List;

public class SelectedCategoryListBean extends JsonBean {
    List<SelectedCategory> list=new ArrayList<>();

    public List<SelectedCategory> getList() {
        return list;
    }

    public void setList(List<SelectedCategory> list) {
        // No null guard here, unlike SaveJfxztg.setJfxzs: null throws from addAll after clear.
        this.list.clear();
        this.list.addAll(list);
    }
}
