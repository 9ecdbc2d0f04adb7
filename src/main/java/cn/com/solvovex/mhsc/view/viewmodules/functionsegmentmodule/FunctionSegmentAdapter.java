/*
 * Lists function groups as rows. Each row shows a group's title above a two-column grid of that
 * group's functions, filled by a FunctionsAdapter.
 */
package cn.com.solvovex.mhsc.view.viewmodules.functionsegmentmodule;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class FunctionSegmentAdapter extends RecyclerView.Adapter<FunctionSegmentAdapter.VH> {
    private List<FunctionSegment> segments;

    public FunctionSegmentAdapter(List<FunctionSegment> segments) {
        this.segments = segments;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        FunctionSegment fs = segments.get(position);
        holder.titleTv.setText(fs.getTitle());
        // A new grid manager and adapter are set on every bind, so a recycled row fully replaces
        // the previous group's grid. getSegments() rebuilds the filtered list on each bind.
        holder.rv.setLayoutManager(new GridLayoutManager(holder.rv.getContext(), 2));
        FunctionsAdapter adapter = new FunctionsAdapter(fs.getSegments());
        holder.rv.setAdapter(adapter);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_function_segment, parent, false);
        return new VH(view);
    }

    @Override
    public int getItemCount() {
        return segments == null ? 0 : segments.size();
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView titleTv;

        @BindView(R.id.rv)
        RecyclerView rv;

        public VH(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(VH.this, itemView);
            // Nested scrolling is off, so the inner grid moves with the outer list.
            rv.setNestedScrollingEnabled(false);

        }
    }
}
