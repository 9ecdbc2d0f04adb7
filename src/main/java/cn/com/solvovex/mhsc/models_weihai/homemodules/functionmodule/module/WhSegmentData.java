/*
 * Chooses the segments for the Weihai home segment row. At construction it takes at most the first
 * four primary segments from the registry, and it counts as valid only when at least one segment
 * is present.
 */
package cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.module;

import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.global.FunctionRegistry;
import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import java.util.List;

public class WhSegmentData extends ViewData{

    private List<AbsSegment> segments;

    public WhSegmentData() {
        List<AbsSegment> primarySegments = FunctionRegistry.getInstance().getPrimarySegments();
        // For example, six registered segments leave the first four, and three leave all three.
        if (primarySegments.size() < 4) {
            segments = primarySegments;
        } else {
            // subList is a view over the registry's list rather than a separate list.
            segments = primarySegments.subList(0, 4);
        }
    }

    @Override
    public boolean isDataValid() {
        // Both a null list and an empty list make the module invalid.
        return !(segments == null || segments.size() <= 0);
    }

    public List<AbsSegment> getSegments() {
        return segments;
    }

}
