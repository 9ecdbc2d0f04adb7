/*
 * A RecyclerView adapter for the editing screen that shows one row per segment. Each row holds the
 * segment name and a four-column grid of its functions. A row binds a fresh nested
 * FunctionRvAdapter over the segment's getAbsChild() list, with the editing activity as listener
 * and the current edit mode. Segments with no functions are hidden.
 */
package cn.com.solvovex.mhsc.models_gansu.home_module;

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
import cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.adapter.FunctionRvAdapter;

import java.util.List;

public class GSSegmentEditRvAdapter extends RecyclerView.Adapter<GSSegmentEditRvAdapter.VH> {

    private List<AbsSegment> segments;
    private GSEditHomeFunctionsActivity activity;
    /**
     * One pool shared by every nested grid, so function item views can be reused across segment
     * rows.
     */
    private RecyclerView.RecycledViewPool viewPool;

    private int spanCount = 4;

    private boolean editMode = false;

    public GSSegmentEditRvAdapter(GSEditHomeFunctionsActivity activity, List<AbsSegment> segments) {
        this.activity = activity;
        // Kept by reference, so the activity's changes to segment children show up on the next
        // bind.
        this.segments = segments;
        viewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        AbsSegment func = segments.get(position);
        List<AbsFunction> segFuncs = func.getAbsChild();
        holder.rvSegFunc.setRecycledViewPool(viewPool);
        // A null or empty function list hides the name and the container, leaving the row with no
        // visible content.
        if (segFuncs != null && segFuncs.size() > 0) {
            holder.tvSegName.setVisibility(View.VISIBLE);
            holder.linearLayout.setVisibility(View.VISIBLE);
            holder.tvSegName.setText(func.getSegname());
            // Built anew on each bind over the segment's live list. The row's adapter position is
            // passed in, and the activity is set as listener, so add clicks reach
            // GSEditHomeFunctionsActivity.
            FunctionRvAdapter rvAdapter = new FunctionRvAdapter(segFuncs, false, holder.getAdapterPosition());
            rvAdapter.setListener(activity);
            rvAdapter.setHasStableIds(true);
            holder.rvSegFunc.setHasFixedSize(true);
            holder.rvSegFunc.setLayoutManager(new GridLayoutManager(activity, spanCount));
            holder.rvSegFunc.setAdapter(rvAdapter);
            // Applied after setAdapter so the new nested adapter matches the current mode.
            rvAdapter.setEditMode(editMode);
        } else {
            holder.tvSegName.setVisibility(View.GONE);
            holder.linearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_func_seg_wh, parent, false);
        VH holder = new VH(itemView);
        return holder;
    }

    @Override
    public int getItemCount() {
        return segments == null ? 0 : segments.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the list position, which satisfies setHasStableIds only while segments are not
        // inserted or reordered.
        return position;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds every row, because the nested adapters read editMode only in onBindViewHolder.
        notifyDataSetChanged();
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
