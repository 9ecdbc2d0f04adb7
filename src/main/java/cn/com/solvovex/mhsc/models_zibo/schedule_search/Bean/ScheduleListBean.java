/*
 * Result of a schedule-progress query. It holds the list of approval steps shown in
 * ScheduleSearchActivity and an end-state number that the activity passes to
 * ScheduleAdapter.setStatus.
 */
package cn.com.solvovex.mhsc.models_zibo.schedule_search.Bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class ScheduleListBean extends JsonBean {
    /**
     * 结束状态
     */
    private int endstate;
    /**
     *  审批流程节点列表
     */
    private List<ScheduleSearchBean> dplist;
    public List<ScheduleSearchBean> getDplist() {
        return dplist;
    }

    public int getEndstate() {
        return endstate;
    }

    public void setDplist(List<ScheduleSearchBean> dplist) {
        this.dplist = dplist;
    }

    public void setEndstate(int endstate) {
        this.endstate = endstate;
    }
}
