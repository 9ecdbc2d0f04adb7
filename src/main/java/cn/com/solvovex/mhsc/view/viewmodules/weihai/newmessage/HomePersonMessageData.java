/*
 * Holds the message list for the home message module. The data counts as valid only when the list
 * is non-null and non-empty.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.newmessage;

import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import java.util.ArrayList;
import java.util.List;

public class HomePersonMessageData extends ViewData {
    private List<NewNessageBean> txxxds;

    @Override
    public boolean isDataValid() {
        return txxxds != null && !txxxds.isEmpty();
    }

    /**
     * Creates and keeps an empty list on first access, so callers never get null.
     */
    public List<NewNessageBean> getTxxxds() {
        if (txxxds == null) {
            txxxds = new ArrayList<>();
        }
        return txxxds;
    }

    public void setTxxxds(List<NewNessageBean> txxxds) {
        this.txxxds = txxxds;
    }
}
