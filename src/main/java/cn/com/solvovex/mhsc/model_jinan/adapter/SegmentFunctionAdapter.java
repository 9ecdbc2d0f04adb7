/*
 * Shows function segments as a RecyclerView of sections, each with a header and a nested
 * four-column grid of its functions. A new FunctionAdapter is built for that grid on every bind.
 * One adapter-wide expanded flag sets each section's starting open or closed state and the inner
 * adapters' edit mode, and setExpanded rebinds every section. After that, a header click toggles
 * only its own section; the state is kept as an "open"/"close" tag on the inner RecyclerView, and
 * the arrow icon is rotated to match. The fragment supplies the context, acts as the inner
 * adapters' action listener and is passed to their constructors.
 */
package cn.com.solvovex.mhsc.model_jinan.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.Function;
import cn.com.solvovex.mhsc.base.function.Segment;
import cn.com.solvovex.mhsc.model_jinan.fragment.FunctionFragment;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SegmentFunctionAdapter extends RecyclerView.Adapter<SegmentFunctionAdapter.ViewHolder> {

    private List<Segment> segments;
    private FunctionFragment fragment;
    private boolean expanded = false;
    /**
     * Column count of every inner grid.
     */
    private int spanCount = 4;
    /**
     * One pool shared by all inner grids, so function item views can be reused from one section to
     * another.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;

    public SegmentFunctionAdapter(FunctionFragment fragment, List<Segment> segments) {
        this.fragment = fragment;
        this.segments = segments;
        recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    /**
     * Rotates about the view's centre for 200 ms; fillAfter keeps the final angle, so a turn to
     * -90 stays as the closed pose.
     */
    private void animateIcon(float start, float end, ImageView imageView) {
        RotateAnimation animation = new RotateAnimation(start, end, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(200);
        animation.setRepeatCount(0);
        animation.setFillAfter(true);
        animation.setStartOffset(0);
        imageView.setAnimation(animation);
        imageView.startAnimation(animation);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Segment segment = segments.get(position);
        List<Function> functions = segment.getSegment();
        holder.rvSegFunc.setRecycledViewPool(recycledViewPool);
        // A null or empty function list hides the body and the empty view, and only non-empty
        // segments get an inner adapter.
        if (functions != null && functions.size() > 0) {
            holder.tvSegName.setVisibility(View.VISIBLE);
            holder.layout.setVisibility(View.VISIBLE);
            holder.empty.setVisibility(View.VISIBLE);
            holder.tvSegName.setText(segment.getSegname());
            FunctionAdapter adapter = new FunctionAdapter(functions,
                    false, holder.getAdapterPosition(), fragment);
            adapter.setItemActionListener(fragment);
            adapter.setHasStableIds(true);
            holder.rvSegFunc.setHasFixedSize(true);
            holder.rvSegFunc.setLayoutManager(new GridLayoutManager(fragment.getContext(), spanCount));
            holder.rvSegFunc.setAdapter(adapter);
            // Edit mode follows the expanded flag and is set after the adapter is attached.
            adapter.setEditMode(expanded);
        } else {
            holder.layout.setVisibility(View.GONE);
            holder.empty.setVisibility(View.GONE);
        }
        // The tag read by the click listener is reset on every bind, so a section toggled by hand
        // goes back to the shared state whenever it is rebound.
        if (!expanded) {
            holder.rvSegFunc.setTag("close");
            holder.rvSegFunc.setVisibility(View.GONE);
            // A collapsed section shows the icon at -90 degrees; an expanded one clears the
            // animation, leaving the icon unrotated.
            animateIcon(0f, -90f, holder.segmentIv);
        } else {
            holder.rvSegFunc.setTag("open");
            holder.rvSegFunc.setVisibility(View.VISIBLE);
            holder.segmentIv.clearAnimation();
        }
        holder.segmentIv.setVisibility(View.VISIBLE);
        holder.segmentll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is always set earlier in this bind. Example: with "close", the grid is
                // shown, the tag becomes "open" and the icon turns from -90 to 0.
                if (holder.rvSegFunc.getTag().toString().equals("close")) {
                    holder.rvSegFunc.setVisibility(View.VISIBLE);
                    holder.rvSegFunc.setTag("open");
                    animateIcon(-90f, 0f, holder.segmentIv);
                } else {
                    holder.rvSegFunc.setTag("close");
                    holder.rvSegFunc.setVisibility(View.GONE);
                    animateIcon(0f, -90f, holder.segmentIv);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_func_seg_wh, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Rebinds every row, which resets all sections to the new state and rebuilds every inner
     * adapter.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero sections.
        return segments == null ? 0 : segments.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_seg_name) TextView tvSegName;
        @BindView(R.id.rv_seg_func) RecyclerView rvSegFunc;
        @BindView(R.id.segment_ll) LinearLayout segmentll;
        @BindView(R.id.segment_iv) ImageView segmentIv;
        @BindView(R.id.layout) LinearLayout layout;
        @BindView(R.id.empty) View empty;

        ViewHolder(View itemView) {
            super(itemView);
            // Scales the row to the screen before ButterKnife fills the fields.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
