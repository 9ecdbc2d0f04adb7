/*
 * Builds the on-screen view for one bound segment: it finds the segment by id, filters the given
 * functions through a FunctionHub, and inflates a titled grid of those functions into the
 * container set with bindRootView. Its segments come from the register returned by
 * SegmentRegister.getSegmentRegister().
 */
package cn.com.solvovex.mhsc.base.function.hub.segment;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.base.function.Function;
import cn.com.solvovex.mhsc.base.function.adapter.SiFunctionAdapter;
import cn.com.solvovex.mhsc.base.function.hub.function.FunctionHub;
import cn.com.solvovex.mhsc.base.function.register.segment.BaseSegmentRegister;
import cn.com.solvovex.mhsc.base.function.register.segment.SegmentRegister;

import java.util.List;

/**
 * 功能分组集合中介者
 */

public class SegmentHub extends BaseSegmentHub<AbsSegment> {

    /**
     * 根据给定的功能集合依附子功能到指定Segment，Segment构建完毕时返回对应的View，若构建失败则返回NULL。
     *
     * @param functionList 所有功能集合
     * @param segmentId    Segment的ID标识
     * @return Segment的View
     */
    @Nullable
    protected View getSegmentView(List<Function> functionList, String segmentId) {
        // Needs bindSegments and bindRootView first: the lookup only sees bound segments, and
        // parent is dereferenced below. The function list is whatever FunctionHub keeps from
        // functionList, and segmentId plays no part in it. No view is built when the segment is
        // missing or when no function survives the filter.
        AbsSegment segment = findSegmentById(segmentId);
        List<AbsFunction> list = new FunctionHub().bindFunctions(functionList).getFilteredFunctions();
        if (segment != null && !list.isEmpty()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_segment, parent, false);
            TextView tvSegment = (TextView) v.findViewById(R.id.tv_segment);
            RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.rv);
            tvSegment.setText(segment.getSegname());
            SiFunctionAdapter adapter = new SiFunctionAdapter(list, segment.childColumn());
            // The same childColumn() value goes to the adapter and to the grid span, so the two
            // stay in step.
            recyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), segment.childColumn(), GridLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            segment.setView(v);
            return v;
        } else
            return null;
    }

    /**
     * 提供Segment注册表
     */
    @Override
    public BaseSegmentRegister<AbsSegment> giveSegmentRegister() {
        // A new SegmentRegister is constructed as the fallback argument on every call, whichever
        // instance ReflectUtils ends up returning.
        return SegmentRegister.getSegmentRegister();
    }
}
