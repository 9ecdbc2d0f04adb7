/*
 * Matches a list of incoming Segment descriptors against the segments a register supplies, so only
 * registered segments that the incoming data mentions are kept and used. The constructor copies
 * every registered segment from giveSegmentRegister(). bindSegments then fills each matched
 * segment through read(), adds it to the filtered list and, by its own flags, to the home and SI
 * lists, and sorts those three lists. findSegmentById and the getters read these lists afterwards,
 * and bindRootView supplies the container that subclasses inflate views into.
 */
package cn.com.solvovex.mhsc.base.function.hub.segment;

import android.support.annotation.Nullable;
import android.view.ViewGroup;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.base.function.Segment;
import cn.com.solvovex.mhsc.base.function.register.segment.BaseSegmentRegister;
import cn.com.solvovex.mhsc.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSegmentHub<T extends AbsSegment> extends JsonBean {

    /**
     * 所有Segment列表
     */
    protected List<T> allSegmentList = new ArrayList<>();

    /**
     * 筛选后的Segment列表
     */
    protected List<T> filteredList = new ArrayList<>();

    /**
     * 所有社保Segment列表
     */
    protected List<T> siList = new ArrayList<>();

    /**
     * 所有首页Segment列表
     */
    protected List<T> homeList = new ArrayList<>();

    /**
     * 筛选后的原始Segment列表
     */
    protected List<Segment> filteredOriginalList = new ArrayList<>();

    /**
     * Segment依附的容器
     */
    protected ViewGroup parent;

    public BaseSegmentHub() {
        // giveSegmentRegister() is abstract and is called here from the superclass constructor, so
        // it runs before any subclass field initialisers. The list holds references to the
        // register's own segment objects, which read() later mutates.
        allSegmentList.addAll(giveSegmentRegister().getAllSegmentList());
    }

    /**
     * 将Segment列表进行排序。
     */
    private void sort(List<T> segmentList) {

        ListUtils.sortByIndexAscending(segmentList);
    }


    /**
     * 提供Segment注册表
     */
    public abstract BaseSegmentRegister<T> giveSegmentRegister();

    /**
     * 向SegmentHub提供父容器
     *
     * @param viewGroup Segment需要依附的容器
     * @return SegmentHub
     */
    public BaseSegmentHub bindRootView(ViewGroup viewGroup) {
        parent = viewGroup;
        return this;
    }

    /**
     * 向SegmentHub投入Segment集合，SegmentHub将会过滤所需Segment并记录原始Segment。
     *
     * @param segmentList Segment集合
     * @return SegmentHub
     */
    public BaseSegmentHub bindSegments(List<Segment> segmentList, String index) {
        // Each incoming segment is paired with the first registered segment whose non-null segid
        // equals its own, and the inner loop stops there; registered entries with a null segid
        // never match. Incoming entries with no registered counterpart are dropped, and a segid
        // that arrives twice adds the same registered object twice. Results are appended to
        // whatever earlier calls left in the lists.
        for (Segment segment : segmentList) {
            for (T absSegment : allSegmentList) {
                if (absSegment.getSegid() != null) {
                    if (absSegment.getSegid().equals(segment.getSegid())) {
                        absSegment.read(segment);
                        filteredList.add(absSegment);
                        if (absSegment.isHomeSegment())
                            homeList.add(absSegment);
                        if (absSegment.isSiSegment())
                            siList.add(absSegment);
                        // The raw descriptor is recorded in input order and is not re-sorted
                        // below, so its positions need not line up with filteredList.
                        filteredOriginalList.add(segment);
                        break;
                    }
                }
            }
        }
        // Sorting runs once after all matches, so the three lists end up in the order
        // sortByIndexAscending gives rather than in input order.
        sort(filteredList);
        sort(homeList);
        sort(siList);
        return this;
    }

    /**
     * 向SegmentHub投入Segment集合，SegmentHub将会过滤所需Segment。
     *
     * @param segmentList Segment集合
     * @return SegmentHub
     */
    public BaseSegmentHub bindSegments(List<Segment> segmentList) {
        // Same matching as the overload above, except that the raw descriptors are not recorded in
        // filteredOriginalList.
        for (Segment segment : segmentList) {
            for (T absSegment : allSegmentList) {
                if (absSegment.getSegid() != null) {
                    if (absSegment.getSegid().equals(segment.getSegid())) {
                        absSegment.read(segment);
                        filteredList.add(absSegment);
                        if (absSegment.isHomeSegment())
                            homeList.add(absSegment);
                        if (absSegment.isSiSegment())
                            siList.add(absSegment);
                        break;
                    }
                }
            }
        }
        sort(filteredList);
        sort(homeList);
        sort(siList);
        return this;
    }

    /**
     * 根据Segment的ID查找对应的Segment对象。
     *
     * @param segmentId Segment的ID
     * @return 提供的ID对应的Segment对象，可能为NULL
     */
    @Nullable
    protected T findSegmentById(String segmentId) {
        // Only segments matched by bindSegments are searched, so this returns null before binding,
        // for an unmatched id, or for a null id. Every entry here has a non-null segid, because
        // bindSegments adds none without one.
        for (T absSegment : filteredList) {
            if (absSegment.getSegid().equals(segmentId))
                return absSegment;
        }
        return null;
    }

    /**
     * The getters return the hub's own lists rather than copies, so changes made by callers affect
     * later lookups and views.
     */
    public List<T> getAllHomeSegments() {
        return homeList;
    }

    public List<T> getAllList() {
        return allSegmentList;
    }

    public List<T> getAllSiSegments() {
        return siList;
    }

    /**
     * 获取经过筛选到的Segment集合
     *
     * @return 经过筛选到的Segment集合
     */
    public List<T> getFilteredList() {
        return filteredList;
    }

    /**
     * 获取经过筛选后的原始Segment集合
     *
     * @return 经过筛选后的原始Segment集合
     */
    public List<Segment> getFilteredOriginalList() {
        return filteredOriginalList;
    }

}
