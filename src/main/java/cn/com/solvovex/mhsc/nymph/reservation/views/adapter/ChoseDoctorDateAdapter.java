/*
 * Shows date rows in a RecyclerView, each backed by a string map whose date entry is the label and
 * whose isSelected entry marks the chosen row. onBindViewHolder stores the map in the row's tag.
 * The click listener set up once in onCreateViewHolder reads that tag and passes the current map
 * to the registered OnDateClickListener.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Map;

public class ChoseDoctorDateAdapter extends RecyclerView.Adapter<ChoseDoctorDateAdapter.DateHolder> {

    private BaseActivity activity;
    private ArrayList<Map<String, String>> dates;
    private String logTag = "Debug_" + ChoseDoctorDateAdapter.class.getSimpleName();

    public ChoseDoctorDateAdapter(BaseActivity activity, ArrayList<Map<String, String>> dates) {
        this.activity = activity;
        this.dates = dates;
    }


    class DateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_date)
        TextView tvItemDate;
        @BindView(R.id.view_item_divider)
        View divider;

        public DateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(DateHolder holder, int position) {
        final Map<String, String> date = dates.get(position);
        final String dateStr = date.get("date");
        holder.tvItemDate.setText(dateStr);
        // Rows are recycled, so the click handler reads the item from this tag rather than from a
        // captured position.
        holder.itemView .setTag(date);

        // Only the last row hides its divider; the else branch restores the divider on recycled
        // views.
        if (position == dates.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // Only the string 1 selects the row; a missing or other value clears any selection left
        // from an earlier binding.
        if ("1".equals(date.get("isSelected"))) {
            holder.tvItemDate.setSelected(true);
        } else {
            holder.tvItemDate.setSelected(false);
        }
    }

    @Override
    public DateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_chose_doctor_date, parent, false);
        DateHolder dateHolder = new DateHolder(view);
        AutoUtils.auto(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a listener is set are ignored. The field is read at click time, so
                // a later setter call still takes effect on existing rows.
                if (dateClickListener != null) {
                    Map<String, String> date = (Map<String, String>) view.getTag();
                    dateClickListener.onDateClick(date);
                }
            }
        });
        return dateHolder;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (dates != null) {
            return dates.size();
        }
        return 0;
    }

    public interface OnDateClickListener {
        void onDateClick(Map<String, String> date);
    }

    private OnDateClickListener dateClickListener;

    /**
     * Replaces any earlier listener; passing null turns off click callbacks.
     */
    public void setOnItemClickListener(OnDateClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }
}
