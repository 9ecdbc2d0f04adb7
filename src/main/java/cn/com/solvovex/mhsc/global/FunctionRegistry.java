/*
 * Holds the app-wide function and segment lists in one static instance, which setters and
 * reloadHubs fill and lookups read. Each setter copies the given list into a final internal list,
 * so later changes to the caller's list are not seen. performFunction dispatches a click by
 * function id, searching hubFunctions first and allFunctions second. findFunctions and the
 * Zhangqiu getters derive their results from segmentList and primarySegments.
 */
package cn.com.solvovex.mhsc.global;

import android.view.View;

import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.base.function.Function;
import cn.com.solvovex.mhsc.base.function.Segment;
import cn.com.solvovex.mhsc.base.function.hub.function.FunctionHub;
import cn.com.solvovex.mhsc.base.function.hub.segment.BaseSegmentHub;
import cn.com.solvovex.mhsc.base.function.hub.segment.SegmentHub;
import cn.com.solvovex.mhsc.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class FunctionRegistry {
    private static final FunctionRegistry INSTANCE = new FunctionRegistry();

    private final List<AbsFunction> allFunctions = new ArrayList<>();
    private final List<AbsFunction> hubFunctions = new ArrayList<>();
    private final List<AbsFunction> pendingFunctions = new ArrayList<>();
    private final List<AbsSegment> allSegments = new ArrayList<>();
    private final List<AbsSegment> segmentList = new ArrayList<>();
    private final List<AbsSegment> primarySegments = new ArrayList<>();
    private final List<AbsSegment> secondarySegments = new ArrayList<>();
    private final List<Function> functionItems = new ArrayList<>();
    private final List<Segment> segmentItems = new ArrayList<>();
    private final List<AbsSegment> zhangqiuSegmentsA = new ArrayList<>();
    private final List<AbsSegment> zhangqiuSegmentsB = new ArrayList<>();

    public static FunctionRegistry getInstance() {
        return INSTANCE;
    }

    private void setAllFunctions(List<AbsFunction> functions) {
        allFunctions.clear();
        allFunctions.addAll(functions);
    }

    private void setAllSegments(List<AbsSegment> segments) {
        this.allSegments.clear();
        this.allSegments.addAll(segments);
    }

    /**
     * Finds the first segment in segmentList with this segid and builds a fresh FunctionHub from
     * its children. With no match, or an empty segmentList, it returns a new empty list, and segid
     * must not be null because equals is called on it.
     */
    public List<AbsFunction> findFunctions(String segid) {
        List<AbsFunction> result = new ArrayList<>();
        for (AbsSegment segment : segmentList) {
            if (segid.equals(segment.getSegid())) {
                result = new FunctionHub().bindFunctions(segment.getChild()).getFilteredFunctions();
                break;
            }
        }
        return result;
    }

    /**
     * Returns the internal list itself, not a copy, so changes made by a caller alter the
     * registry; the same holds for getPrimarySegments and getFunctionItems.
     */
    public List<AbsSegment> getSegmentList() {
        return segmentList;
    }

    public List<AbsSegment> getPrimarySegments() {
        return primarySegments;
    }

    public List<Function> getFunctionItems() {
        return functionItems;
    }

    /**
     * 章丘专属segment：370181mS001、370181mS002、370181mS006
     */
    public List<AbsSegment> getZhangqiuSegmentsA() {
        // The list is cleared and refilled from primarySegments on every call, and the same object
        // is returned each time, so a reference kept from an earlier call changes too. A segment
        // with a null segid makes the string switch throw NullPointerException.
        zhangqiuSegmentsA.clear();
        for (AbsSegment segment : primarySegments) {
            switch (segment.getSegid()) {
                case "370181mS001":
                case "370181mS002":
                case "370181mS006":
                    zhangqiuSegmentsA.add(segment);
                    break;
            }
        }
        return zhangqiuSegmentsA;
    }

    /**
     * 章丘专属segment：370181mS003、370181mS007、370181mS008
     */
    public List<AbsSegment> getZhangqiuSegmentsB() {
        // As in getZhangqiuSegmentsA, the matches keep the order of primarySegments, not the order
        // of the case labels.
        zhangqiuSegmentsB.clear();
        for (AbsSegment segment : primarySegments) {
            switch (segment.getSegid()) {
                case "370181mS008":
                case "370181mS007":
                case "370181mS003":
                    zhangqiuSegmentsB.add(segment);
                    break;
            }
        }
        return zhangqiuSegmentsB;
    }

    /**
     * Builds new FunctionHub and SegmentHub objects and replaces allFunctions and allSegments with
     * their full lists; hubFunctions, segmentList and the other lists keep their contents.
     */
    public void reloadHubs() {
        FunctionHub functionHub = new FunctionHub();
        BaseSegmentHub<AbsSegment> segmentHub = new SegmentHub();
        setAllFunctions(functionHub.getAllFunctionList());
        setAllSegments(segmentHub.getAllList());
    }

    public void performFunction(String funId, View v) {
        boolean hasFunction = false;
        // hubFunctions wins: if both lists hold the same funId, only the hub entry's onClick runs,
        // and only the first match in either list is used. A null funId matches nothing and ends
        // in the toast, while an entry whose getFunId() returns null throws NullPointerException.
        for (int i = 0; i < hubFunctions.size(); i++) {
            if (hubFunctions.get(i).getFunId().equals(funId)) {
                hubFunctions.get(i).onClick(v);
                hasFunction = true;
                break;
            }
        }
        if (hasFunction) {
            return;
        }
        for (int i = 0; i < allFunctions.size(); i++) {
            if (allFunctions.get(i).getFunId().equals(funId)) {
                allFunctions.get(i).onClick(v);
                hasFunction = true;
                break;
            }
        }
        if (!hasFunction) {
            // Reached only when neither list holds the id; the toast tells the user that this
            // version does not yet support the function.
            ToastUtils2.showShortToastInContext(v.getContext(), "该版本暂不支持此功能，请尝试更新版本");
        }
    }

    /**
     * performFunction 时优先查找的功能列表
     */
    public void setHubFunctions(List<AbsFunction> functions) {
        hubFunctions.clear();
        hubFunctions.addAll(functions);
    }

    public void setSegmentList(List<AbsSegment> segmentList) {
        // The argument must not be this same list, because clear runs first; passing
        // getSegmentList() back in would leave it empty, and the same holds for the other setters.
        this.segmentList.clear();
        this.segmentList.addAll(segmentList);
    }

    public void setPendingFunctions(List<AbsFunction> functions) {
        this.pendingFunctions.clear();
        this.pendingFunctions.addAll(functions);
    }

    public void setSecondarySegments(List<AbsSegment> secondarySegments) {
        this.secondarySegments.clear();
        this.secondarySegments.addAll(secondarySegments);
    }

    public void setPrimarySegments(List<AbsSegment> primarySegments) {
        this.primarySegments.clear();
        this.primarySegments.addAll(primarySegments);
    }

    public void setFunctionItems(List<Function> functionItems) {
        this.functionItems.clear();
        this.functionItems.addAll(functionItems);
    }

    public void setSegmentItems(List<Segment> segmentItems) {
        this.segmentItems.clear();
        this.segmentItems.addAll(segmentItems);
    }

}
