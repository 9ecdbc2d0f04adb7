/*
 * Progress-capable view told which SelectWayFragment.IdentifyWay the user selected.
 */
package cn.com.solvovex.mhsc.identify.view;

import cn.com.solvovex.mhsc.model_jinan.ecardidentify.fragment.SelectWayFragment;

public interface WaySelectView extends BaseView {
    // 选择哪条路
    void onWaySelected(SelectWayFragment.IdentifyWay way);
}
