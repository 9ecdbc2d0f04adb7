/*
 * Wraps the list of DynamicWorkMesBean entries for a view module.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.DynamicWork;

import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import java.util.List;

public class DynamicWorkMesData extends ViewData{


    List<DynamicWorkMesBean> dynamicds;

    public List<DynamicWorkMesBean> getDynamicds() {
        return dynamicds;
    }

    public void setDynamicds(List<DynamicWorkMesBean> dynamicds) {
        this.dynamicds = dynamicds;
    }

    /**
     * An empty list counts as invalid, the same as no list at all.
     */
    @Override
    public boolean isDataValid() {
        return dynamicds!=null&&!dynamicds.isEmpty();
    }
}
