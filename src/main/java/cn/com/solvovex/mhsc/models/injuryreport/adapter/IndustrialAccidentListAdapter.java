/*
 * Shows a list of IndustrialBean records as rows, each with a name, a submit time, progress text,
 * a result section and a remind button. onCreateViewHolder inflates a row and binds its views.
 * onBindViewHolder fills them from the bean at that position, sets the visibility of the result
 * and remind parts, and installs three click handlers. Each handler reports the holder's current
 * layout position to the single OnActionListener. That listener is read at click time, so it can
 * be set or replaced at any point.
 */
package cn.com.solvovex.mhsc.models.injuryreport.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.injuryreport.bean.IndustrialBean;

import java.util.List;

public class IndustrialAccidentListAdapter extends RecyclerView.Adapter<IndustrialAccidentListAdapter.ListViewHolder> {

    /**
     * The list is held by reference, not copied. A null list gives zero rows.
     */
    private List<IndustrialBean> beans;
    private OnActionListener listener;

    public IndustrialAccidentListAdapter(List<IndustrialBean> beans) {
        this.beans = beans;
    }

    @Override
    public void onBindViewHolder(final ListViewHolder holder, int position) {
        // Visibility is set in both branches because holders are reused; otherwise a recycled row
        // would keep the previous row's state. Only the exact string "0" hides the section, while
        // null or any other value shows it.
        if ("0".equals(beans.get(position).getDqzt())) { //进度等于0的时候不能点查看结果
            holder.resultLl.setVisibility(View.GONE);
        }else {
            holder.resultLl.setVisibility(View.VISIBLE);
        }
        IndustrialBean bean = beans.get(position);
        // Only the exact string "true" shows the remind button. null, "True" or "1" all hide it.
        if("true".equals(bean.getBsbz())){
            holder.remindTv.setVisibility(View.VISIBLE);
        }else{
            holder.remindTv.setVisibility(View.GONE);
        }
        holder.tvDepatmentName.setText(bean.getDwmc());
        holder.tvProgress.setText(bean.getDqztmc());
        holder.tvSubmitTime.setText(bean.getTjsj());

        // New handlers are created on every bind. They read getLayoutPosition when clicked instead
        // of capturing position, so the reported index matches where the row sits now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(holder.getLayoutPosition());
                }
            }
        });
        holder.resultTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onResultClick(holder.getLayoutPosition());
                }
            }
        });
        holder.remindTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRemindClick(holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_industrial_item, parent, false);
        ListViewHolder holder = new ListViewHolder(itemView);
        return holder;
    }

    @Override
    public int getItemCount() {
        if (beans != null) {
            return beans.size();
        }
        return 0;
    }

    /**
     * One listener receives all three row actions. Passing null silences them, since each handler
     * checks for null first.
     */
    public void setOnItemClickListener(OnActionListener listener) {
        this.listener = listener;
    }

    class ListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_depatment_name)
        TextView tvDepatmentName;
        @BindView(R.id.tv_submit_time)
        TextView tvSubmitTime;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.tv_result)
        TextView resultTv;
        @BindView(R.id.ll_result)
        LinearLayout resultLl;
        @BindView(R.id.tv_remind)
        TextView remindTv;

        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each method receives an index into the adapter's list, taken from the holder's layout
     * position at the moment of the click.
     */
    public interface OnActionListener {
        void onItemClick(int index);
        void onResultClick(int index);
        void onRemindClick(int index);
    }
}
