/*
 * Holds the function groups for the function-segment module. The data is valid when at least one
 * group still has functions after filtering.
 */
package cn.com.solvovex.mhsc.view.viewmodules.functionsegmentmodule;

import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FunctionSegmentData extends ViewData {
    private List<FunctionSegment> gnds;

    /**
     * Removes every group with no filtered segments from the stored list itself, then returns that
     * same list. A null list yields a new empty one. isDataValid also calls this, so a validity
     * check prunes the list too.
     */
    public List<FunctionSegment> getGnds() {
        if (gnds != null) {
            for (Iterator<FunctionSegment> iterator = gnds.iterator(); iterator.hasNext();) {
                FunctionSegment fs = iterator.next();
                if (fs.getSegments() == null || fs.getSegments().isEmpty()) {
                    iterator.remove();
                }
            }
            return gnds;
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public boolean isDataValid() {
        List<FunctionSegment> gnds = getGnds();
        return gnds != null && !gnds.isEmpty();
    }
}
