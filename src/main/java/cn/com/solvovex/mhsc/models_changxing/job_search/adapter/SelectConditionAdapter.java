/*
 * Shows ConditionBean texts as item_select_condition rows, each with a RadioButton, and keeps at
 * most one row checked. A tap on the row and a tap on the button both store the holder's adapter
 * position in checkedPosition. Both then call notifyDataSetChanged and tell the click listener.
 * onBindViewHolder checks only the row whose position equals checkedPosition, so a new choice
 * unchecks the old one on redraw.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_changxing.job_search.bean.ConditionBean;

import java.util.List;

public class SelectConditionAdapter extends RecyclerView.Adapter<SelectConditionAdapter
        .ConditionViewHolder> {


    public class ConditionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_select_content)
        TextView tvSelectContent;
        @BindView(R.id.rb_select_condition)
        RadioButton rbSelectCondition;

        public ConditionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row click checks the button itself before reporting, and the view passed
                    // on is the row. The other rows are redrawn unchecked.
                    rbSelectCondition.setChecked(true);
                    checkedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                    // clickListener is called without a null check, so it must be set before any
                    // tap.
                    clickListener.onItemClick(view, checkedPosition);
                }
            });
            rbSelectCondition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the button already checks it, so this path only records the
                    // position; the view passed on is the button, not the row.
                    checkedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                    clickListener.onItemClick(view, checkedPosition);
                }
            });
        }
    }

    private Context context;
    private List<ConditionBean> conditions;
    /** The one checked row, or -1 while none is. */
    private int checkedPosition = -1;

    public SelectConditionAdapter(Context context, List<ConditionBean> conditions) {
        this.context = context;
        this.conditions = conditions;
    }

    @Override
    public void onBindViewHolder(ConditionViewHolder holder, int position) {
        holder.tvSelectContent.setText(conditions.get(position).getContent());
        // Every bind sets the button state both ways, so a recycled holder never keeps a check
        // left from another position.
        holder.rbSelectCondition.setChecked(position == checkedPosition);
    }

    @Override
    public ConditionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_condition, parent,
                false);
        return new ConditionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return conditions == null ? 0 : conditions.size();
    }

    private ConditionItemClickListener clickListener;

    public void setOnItemClickListener(ConditionItemClickListener listener) {
        clickListener = listener;
    }

    public interface ConditionItemClickListener {
        void onItemClick(View view, int position);
    }
}
