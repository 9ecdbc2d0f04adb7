/*
 * Shows function groups as a list in which each row holds a title and a nested four-column grid
 * run by a FunctionRvAdapter. Each bind builds a fresh inner adapter from the group's children,
 * with the group position as its segment index and the activity as its listener, so add taps reach
 * the activity with both indices. All nested grids share one view pool. setEditable stores the
 * mode and rebinds all groups, and each new inner adapter is switched to that mode. Groups with no
 * children are hidden.
 */
package cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.activity.WHEditHomeFunctionsActivity;

import java.util.List;

/**
 * 自定义容器全部功能分组的适配器
 */
public class SegmentRvAdapter extends RecyclerView.Adapter<SegmentRvAdapter.VH> {
    private WHEditHomeFunctionsActivity activity;
    private List<AbsSegment> segments;
    /**
     * Number of columns in each nested grid.
     */
    private int spanCount = 4;
    /**
     * Starts false, so grids open in normal mode until setEditable(true).
     */
    private boolean editable = false;
    private RecyclerView.RecycledViewPool viewPool;

    public SegmentRvAdapter(WHEditHomeFunctionsActivity activity, List<AbsSegment> segments) {
        this.activity = activity;
        this.segments = segments;
        viewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public void onBindViewHolder(VH vh, int i) {
        AbsSegment absSegment = segments.get(i);
        List<AbsFunction> functions = absSegment.getAbsChild();
        // The shared pool lets function rows scrolled out of one group be reused by another
        // group's grid.
        vh.rvSegFunc.setRecycledViewPool(viewPool);
        if (functions != null && functions.size() > 0) {
            vh.tvSegName.setVisibility(View.VISIBLE);
            vh.linearLayout.setVisibility(View.VISIBLE);
            vh.tvSegName.setText(absSegment.getSegname());
            // deletable is false here, so edit-mode taps only add or report the entry as already
            // added, never delete.
            FunctionRvAdapter adapter = new FunctionRvAdapter(functions, false, vh.getAdapterPosition());
            adapter.setListener(activity);
            adapter.setHasStableIds(true);
            vh.rvSegFunc.setHasFixedSize(true);
            vh.rvSegFunc.setLayoutManager(new GridLayoutManager(activity, spanCount));
            vh.rvSegFunc.setAdapter(adapter);

            // Runs after setAdapter, and setEditMode also notifies the new adapter so its rows
            // pick up the mode.
            adapter.setEditMode(editable);
        } else {
            // Hiding both the title and the container collapses a group that has no functions.
            vh.tvSegName.setVisibility(View.GONE);
            vh.linearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_func_seg_wh, parent, false);
        return new VH(v);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the item id.
        return i;
    }

    /**
     * Rebinding every group rebuilds each inner adapter in the new mode.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return segments == null ? 0 : segments.size();
    }

    class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_seg_name)
        TextView tvSegName;
        @BindView(R.id.rv_seg_func)
        RecyclerView rvSegFunc;
        @BindView(R.id.segment_ll)
        LinearLayout linearLayout;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
