/*
 * Shows a list of AbsSegment entries as RecyclerView rows, each with an icon, a title and a text.
 * onCreateViewHolder inflates item_service_module, and the VH constructor scales and binds that
 * row. onBindViewHolder then fills the row from the segment at its position and makes that segment
 * the row's click handler.
 */
package cn.com.solvovex.mhsc.view.viewmodules.service;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsSegment;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.VH> {
    private List<AbsSegment> segments;

    public ServiceAdapter(List<AbsSegment> segments) {
        this.segments = segments;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.tv_service_title.setText(segments.get(position).getSegname());
        holder.tv_service_content.setText(segments.get(position).getSm());
        holder.iv_service.setImageResource(segments.get(position).segmentIcon());
        // The segment itself is the click listener, so tapping a row runs that segment's own
        // onClick.
        holder.itemView.setOnClickListener(segments.get(position));
    }

    @Override
    public ServiceAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_service_module, parent, false);
        return new VH(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of failing.
        return segments == null ? 0 : segments.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_service)
        ImageView iv_service;
        @BindView(R.id.tv_service_title)
        TextView tv_service_title;
        @BindView(R.id.tv_service_content)
        TextView tv_service_content;

        public VH(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
