/*
 * Extends the cancel hook with onWaySelected, which passes the chosen
 * SelectWayFragment.IdentifyWay and the idNo string.
 */
package cn.com.solvovex.mhsc.models.identify.callback;

import cn.com.solvovex.mhsc.models.identify.fragment.SelectWayFragment;

public interface WaySelectCallback extends BaseCallback2 {
    void onWaySelected(SelectWayFragment.IdentifyWay way, String idNo);
}
