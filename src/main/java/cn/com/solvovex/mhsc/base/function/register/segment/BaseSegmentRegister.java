/*
 * Base for segment registers: subclasses add segments in registerSegments(), which the constructor
 * calls, and readers take the resulting list from getAllSegmentList().
 */
package cn.com.solvovex.mhsc.base.function.register.segment;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.function.AbsSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * Segment注册基础类。
 */
public abstract class BaseSegmentRegister<T extends AbsSegment> extends JsonBean {

    /**
     * 所有注册的Segment列表。
     */
    protected List<T> allSegmentList = new ArrayList<>();

    /**
     * 在初次构建实例的时候即完成了对齐的注册
     */
    public BaseSegmentRegister() {
        // Runs before any subclass field initialisers, so subclass instance fields are still at
        // their defaults here.
        registerSegments();
    }

    /**
     * 获取所有注册的Segment
     *
     * @return 所有注册的Segment列表
     */
    public List<T> getAllSegmentList() {
        return allSegmentList;
    }

    /**
     * 注册Segment
     *
     * @param segment Segment对象
     */
    protected void registerSegment(T segment) {
        // Duplicates are found with List.contains, so AbsSegment.equals decides which
        // registrations are skipped.
        if (!allSegmentList.contains(segment))
            allSegmentList.add(segment);
    }

    /**
     * 子类需要在此方法中注册Segment
     */
    protected abstract void registerSegments();


}
