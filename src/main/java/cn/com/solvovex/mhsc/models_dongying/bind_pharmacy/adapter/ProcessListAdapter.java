/*
 * Lists ProcessListItemBean records in a RecyclerView using the layout_industrial_item row. Each
 * bind sets the department text, status name, submit time and a fixed label. It also shows or
 * hides the result block based on getDqzt and the remind button based on getBsbz. Three click
 * targets per row (the whole row, the result view and the remind view) report only a position to
 * one ProcessListListener. The handlers are attached on every bind, and each one reads the
 * holder's layout position when the click happens.
 */
package cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.bean.ProcessListItemBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ProcessListAdapter extends RecyclerView.Adapter<ProcessListAdapter.VH> {
    private List<ProcessListItemBean> items;

    public ProcessListAdapter(List<ProcessListItemBean> items) {
        this.items = items;
    }


    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // The result block is hidden only when the status is exactly "0". Any other value,
        // including null, shows it, because "0".equals is null-safe.
        if ("0".equals(items.get(position).getDqzt())) {
            holder.resultLl.setVisibility(View.GONE);
        } else {
            holder.resultLl.setVisibility(View.VISIBLE);
        }
        // The remind view shows only for the exact string "true". Values such as "TRUE", "1" or
        // null hide it.
        if ("true".equals(items.get(position).getBsbz())) {
            holder.remindTv.setVisibility(View.VISIBLE);
        } else {
            holder.remindTv.setVisibility(View.GONE);
        }
        // The label is the same text on every row.
        holder.nameTv.setText("疾病名称");
        ProcessListItemBean bean = items.get(position);
        holder.tvDepatmentName.setText(bean.getJbmc());
        holder.tvProgress.setText(bean.getDqztmc());
        holder.tvSubmitTime.setText(bean.getTjsj());
        // New handlers replace the old ones on each bind. holder is final so the handlers can
        // capture it, and they read the position at click time rather than using the bind-time
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks do nothing.
                if (listener != null) {
                    listener.onItemClick(holder.getLayoutPosition());
                }
            }
        });
        holder.resultTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResultClick(holder.getLayoutPosition());
                }
            }
        });
        holder.remindTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRemindClick(holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_industrial_item, parent,
                false);
        return new VH(view);
    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * One listener serves all three click targets.
     */
    private ProcessListListener listener;

    public void setOnItemClickListener(ProcessListListener listener) {
        this.listener = listener;
    }

    /**
     * The callbacks receive only a layout position, so the implementer looks up the record in its
     * own list, which is the same list this adapter holds.
     */
    public interface ProcessListListener {
        public void onItemClick(int position);

        public void onResultClick(int position);

        public void onRemindClick(int position);
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_depatment_name)
        TextView tvDepatmentName;
        @BindView(R.id.tv_submit_time)
        TextView tvSubmitTime;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.tv_result)
        TextView resultTv;
        @BindView(R.id.ll_result)
        LinearLayout resultLl;
        @BindView(R.id.tv_remind)
        TextView remindTv;

        /**
         * The constructor only binds and scales the views. Click handling is set up in
         * onBindViewHolder.
         */
        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}
