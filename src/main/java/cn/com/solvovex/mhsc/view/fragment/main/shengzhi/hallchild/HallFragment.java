/*
 * Builds the hall screen's grid of function entries. When the view is set up, it walks the
 * segments held by the FunctionRegistry singleton and skips any segment whose shouldShowIn rejects
 * this fragment. For each segment it keeps, it passes the segment's children through a new
 * FunctionHub to get the filtered function list. That list feeds a SiFunctionAdapter shown through
 * a GridLayoutManager, and both are sized by the same column count.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.hallchild;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.base.function.adapter.SiFunctionAdapter;
import cn.com.solvovex.mhsc.base.function.hub.function.FunctionHub;
import cn.com.solvovex.mhsc.global.FunctionRegistry;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

import java.util.List;

/**
 * @about : 大厅页面
 */
public class HallFragment extends AbstractFragment {

    @BindView(R.id.rv_fun)
    RecyclerView funRv;//功能列表
    @BindView(R.id.layout_container)
    LinearLayout containerLayout;//容器
    private SiFunctionAdapter adapter;//功能adapter
    /**
     * Column count shared by the adapter and the grid layout manager so they agree on row width;
     * with 3, nine functions fill three rows.
     */
    int columnCount = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hall;
    }

    @Override
    protected void initView(View v) {
        // Loading needs funRv to receive its layout manager and adapter, so it runs from the view
        // setup step.
        loadFunctions();
    }

    /**
     * 读取功能入口
     */
    private void loadFunctions() {
        List<AbsSegment> appSegmentList = FunctionRegistry.getInstance().getSegmentList();
        for (AbsSegment appSegment : appSegmentList) {
            // A segment not meant for this fragment adds no functions to the grid.
            if (!appSegment.shouldShowIn(this)) {
                continue;
            }

            // A fresh FunctionHub is made per segment, so no binding from one segment carries over
            // to the next.
            List<AbsFunction> functions = new FunctionHub().bindFunctions(appSegment.getChild())
                    .getFilteredFunctions();

            //填充RecyclerView
            adapter = new SiFunctionAdapter(functions, columnCount);
            GridLayoutManager layoutManager = new GridLayoutManager(context, columnCount);
            funRv.setLayoutManager(layoutManager);
            funRv.setAdapter(adapter);

        }
    }

}
