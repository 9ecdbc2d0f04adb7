/*
 * Wraps the message list for the home message module, handing it out sorted by each bean's
 * getIndex.
 */
package cn.com.solvovex.mhsc.view.viewmodules.message;

import cn.com.solvovex.mhsc.utils.ListUtils;
import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import java.util.ArrayList;
import java.util.List;

public class HomeMessageData extends ViewData {
    private List<HomeMessageBean> xxds;

    /**
     * A null list becomes an empty list stored on the field. The same list is passed to
     * ListUtils.sortByIndexAscending on every call, so callers get it reordered in place.
     */
    public List<HomeMessageBean> getXxds() {
        if (xxds == null) {
            xxds = new ArrayList<>();
        }
        ListUtils.sortByIndexAscending(xxds);
        return xxds;
    }

    @Override
    public boolean isDataValid() {
        // False for null or empty, including the empty list getXxds may have stored.
        return xxds != null && !xxds.isEmpty();
    }

    public void setXxds(List<HomeMessageBean> xxds) {
        this.xxds = xxds;
    }
}
