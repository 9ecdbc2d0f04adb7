/*
 * Shows a group's functions as cells in a two-column grid, each with an icon, a name and a
 * description. Grid lines come from switching each cell's vertical and horizontal dividers by
 * position and from trimming the vertical divider at the grid's top and bottom. Each function
 * object is also set as its cell's click listener.
 */
package cn.com.solvovex.mhsc.view.viewmodules.functionsegmentmodule;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsSegment;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class FunctionsAdapter extends RecyclerView.Adapter<FunctionsAdapter.VH> {
    /**
     * Each AbsSegment supplies the cell's icon, name and text, and also handles the cell's click.
     */
    private List<AbsSegment> functions;

    public FunctionsAdapter(List<AbsSegment> functions) {
        this.functions = functions;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.iv_convenience.setImageResource(functions.get(position).segmentIcon());
        holder.tv_title.setText(functions.get(position).getSegname());
        holder.tv_content.setText(functions.get(position).getSm());
        // Even positions, the first column of two, show the vertical divider; odd positions hide
        // it.
        if (position % 2 != 0) {
            holder.view_divider.setVisibility(View.GONE);
        } else {
            holder.view_divider.setVisibility(View.VISIBLE);
        }
        // position / 2 is the grid row, so the last row hides its horizontal divider. With 5
        // items, (5-1)/2 = 2, so position 4 hides it and 0 to 3 show it. With 4 items, (4-1)/2 =
        // 1, so positions 2 and 3 hide it.
        if (position / 2 == (functions.size() - 1) / 2) {
            holder.view_hor_divider.setVisibility(View.GONE);
        } else {
            holder.view_hor_divider.setVisibility(View.VISIBLE);
        }
        // The vertical divider is 1 px wide. Position 0 gets a top margin of 25 and position
        // size-2 a bottom margin of 25, which trims the line at the grid's ends. With 4 items,
        // position 2 gets the bottom margin. With 2 items, position 0 matches both conditions and
        // gets only the top margin.
        if (position == 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    1, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 25, 0, 0);
            holder.view_divider.setLayoutParams(layoutParams);
        } else if (position == (functions.size() - 2)) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    1, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, 0, 25);
            holder.view_divider.setLayoutParams(layoutParams);
        } else {
            // Resets the params with no margins, since a recycled holder may still carry margins
            // from an earlier position.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    1, LinearLayout.LayoutParams.MATCH_PARENT);
            holder.view_divider.setLayoutParams(layoutParams);
        }
        // The listener is set again on each bind, so a recycled cell triggers the function it now
        // shows.
        holder.itemView.setOnClickListener(functions.get(position));
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_function_segment_function, parent, false);
        return new VH(view);
    }

    @Override
    public int getItemCount() {
        return functions == null ? 0 : functions.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_convenience)
        ImageView iv_convenience;
        @BindView(R.id.view_divider)
        View view_divider;
        @BindView(R.id.view_hor_divider)
        View view_hor_divider;

        public VH(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(VH.this, itemView);
        }
    }
}
