/*
 * Shows a bus route's stops in a RecyclerView as numbered rows joined by connector lines, and
 * reports taps on a stop to a listener. The adapter keeps the points list it was given without
 * copying it, so the owner's changes to that list appear after a notify call. onCreateViewHolder
 * installs one click handler per row view. onBindViewHolder stores the bound PointBean in the
 * row's tag, which the handler reads back to report the stop currently shown there.
 */
package cn.com.solvovex.mhsc.models.bus_query.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bus_query.bean.PointBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class BusPointAdapter extends RecyclerView.Adapter<BusPointAdapter.PointHolder> {
    private String logTag = "Debug_" + BusPointAdapter.class.getSimpleName();

    private BaseActivity activity;
    private ArrayList<PointBean> points;//站点列表

    public BusPointAdapter(BaseActivity activity, ArrayList<PointBean> points) {
        this.activity = activity;
        this.points = points;
    }

    @Override
    public void onBindViewHolder(PointHolder holder, int position) {
        // A single stop shows neither connector line. With three stops, positions 0, 1 and 2 get
        // bottom only, both, and top only.
        if (points.size() == 1) {
            holder.viewLineBottom.setVisibility(View.INVISIBLE);
            holder.viewLineTop.setVisibility(View.INVISIBLE);
        } else {
            // Both lines are set in every branch because a recycled holder keeps the visibility
            // from its earlier position.
            if (position == 0) {
                holder.viewLineTop.setVisibility(View.INVISIBLE);
                holder.viewLineBottom.setVisibility(View.VISIBLE);
            } else if (position == points.size() - 1) {
                holder.viewLineBottom.setVisibility(View.INVISIBLE);
                holder.viewLineTop.setVisibility(View.VISIBLE);
            } else {
                holder.viewLineBottom.setVisibility(View.VISIBLE);
                holder.viewLineTop.setVisibility(View.VISIBLE);
            }
        }

        PointBean point = points.get(position);
        holder.tvName.setText(point.getPointName());
        // Stop numbers are one-based: position 0 shows "1".
        holder.tvPoint.setText(position + 1 + "");
        holder.itemView.setTag(point);
    }

    @Override
    public PointHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_bus_point, parent, false);
        final PointHolder holder = new PointHolder(view);
        AutoUtils.auto(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the point last bound to this holder, so the handler stays correct
                // after recycling; onPointClickListener is read at click time, so it must be set
                // by then.
                onPointClickListener.onPointClick((PointBean) holder.itemView.getTag());
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero stops.
        if (points != null) {
            return points.size();
        }
        return 0;
    }

    class PointHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_line_top)
        View viewLineTop;
        @BindView(R.id.view_line_bottom)
        View viewLineBottom;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_point)
        TextView tvPoint;

        public PointHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnPointClickListener onPointClickListener;

    public interface OnPointClickListener {
        void onPointClick(PointBean pointBean);
    }

    public void setOnPointClickListener(OnPointClickListener onPointClickListener) {
        this.onPointClickListener = onPointClickListener;
    }
}
