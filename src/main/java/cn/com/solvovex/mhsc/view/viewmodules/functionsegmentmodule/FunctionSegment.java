/*
 * Holds one titled group of functions. getSegments turns the raw ds entries into the filtered list
 * that the group's grid shows.
 */
package cn.com.solvovex.mhsc.view.viewmodules.functionsegmentmodule;

import cn.com.solvovex.mhsc.base.BaseBean;
import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.base.function.Segment;
import cn.com.solvovex.mhsc.base.function.hub.segment.BaseSegmentHub;
import cn.com.solvovex.mhsc.base.function.hub.segment.SegmentHub;

import java.util.ArrayList;
import java.util.List;

public class FunctionSegment extends BaseBean{
    private String title;
    private List<SegmentVariant> ds;

    /**
     * getSegid and getSegname return the fnid and fnname values, so these entries can be used
     * wherever segments are expected.
     */
    public static class SegmentVariant extends Segment {
        @Override
        public String getSegid() {
            return super.getFnid();
        }

        @Override
        public String getSegname() {
            return super.getFnname();
        }
    }

    /**
     * On each call, copies ds into a new list, passes it to a new SegmentHub and returns the hub's
     * filtered list, so the work is repeated every time. When ds is null it returns an empty list.
     */
    public List<AbsSegment> getSegments() {
        if (ds != null) {
            List<Segment> segments = new ArrayList<Segment>();
            segments.addAll(ds);
            BaseSegmentHub<AbsSegment> hub = new SegmentHub();
            hub.bindSegments(segments);
            return hub.getFilteredList();
        } else {
            return new ArrayList<>();
        }
    }

    public String getTitle() {
        return title;
    }
}
