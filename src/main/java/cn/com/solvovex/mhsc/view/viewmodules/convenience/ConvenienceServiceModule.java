/*
 * Shows convenience segments in a grid: the VH inflates layout_convenience_module and binds
 * rv_convenience, and bindData passes the sorted segments through a new SegmentHub and gives the
 * hub's home segments to a ConvenienceServiceAdapter on a two-span grid.
 */
package cn.com.solvovex.mhsc.view.viewmodules.convenience;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.base.function.hub.segment.BaseSegmentHub;
import cn.com.solvovex.mhsc.base.function.hub.segment.SegmentHub;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

import com.zhy.autolayout.utils.AutoUtils;

/**
 * 视图模块样例-便民服务区
 * <p>Shows the convenience service segments in a two-column grid; nested scrolling of the list is disabled.</p>
 */
public class ConvenienceServiceModule extends BaseViewModule<ConvenienceServiceData, ConvenienceServiceModule.VH> {

    public ConvenienceServiceModule(@NonNull ViewGroup parent) {
        super(parent);
    }

    /**
     * Binds the segments of the data to the grid list.
     */
    @Override
    protected void bindData(VH holder, ConvenienceServiceData data) {
        // getBmds never returns null, so this only skips empty lists; in that case the list keeps
        // whatever layout manager and adapter an earlier setData left.
        if (data.getBmds().isEmpty() == false) { // Skip if there are no segments
            BaseSegmentHub<AbsSegment> segmentHub = new SegmentHub();
            // getBmds is called again here and sorts the same list before the hub receives it.
            segmentHub.bindSegments(data.getBmds());
            ConvenienceServiceAdapter adapter = new ConvenienceServiceAdapter(segmentHub.getAllHomeSegments());
            // Two spans match the adapter's divider arithmetic, which treats position % 2 as the
            // column and position / 2 as the row.
            holder.rv_convenience.setLayoutManager(new GridLayoutManager(holder.getView().getContext(), 2));
            holder.rv_convenience.setAdapter(adapter);
        }
    }

    @Override
    protected VH createViewHolder(@NonNull ViewGroup parent) {
        return new VH(parent);
    }

    public class VH extends ModuleViewHolder {
        @BindView(R.id.rv_convenience)
        RecyclerView rv_convenience;

        public VH(@NonNull ViewGroup parent) {
            super(parent);
            AutoUtils.autoSize(parent);
            // rv_convenience is already bound here because ButterKnife runs in the super
            // constructor.
            rv_convenience.setNestedScrollingEnabled(false);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_convenience_module;
        }
    }
}
