/*
 * Holds the fwds segment list behind the service module.
 */
package cn.com.solvovex.mhsc.view.viewmodules.service;

import cn.com.solvovex.mhsc.base.function.Segment;
import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import java.util.ArrayList;
import java.util.List;

public class ServiceData extends ViewData {

    private List<Segment> fwds;

    public List<Segment> getFwds() {
        // Never returns null: a missing list becomes a stored empty one, and the list is sorted on
        // every call.
        if (fwds == null) {
            fwds = new ArrayList<>();
        }
        sort(fwds);
        return fwds;
    }

    @Override
    public boolean isDataValid() {
        // Checks the field itself, so no empty list is created.
        return fwds != null && !fwds.isEmpty();
    }

    public void setFwds(List<Segment> fwds) {
        this.fwds = fwds;
    }
}
