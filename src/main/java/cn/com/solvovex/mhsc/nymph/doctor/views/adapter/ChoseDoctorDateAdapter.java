/*
 * Feeds a RecyclerView with date rows. Each row is a map read for its "date" text and an
 * "isSelected" flag, and taps on a row are reported to an optional listener with that row's map.
 * The map list is held by reference, so the caller changes it and notifies the adapter itself.
 */
package cn.com.solvovex.mhsc.nymph.doctor.views.adapter;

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
    private OnItemClickListener listener;
    private String TAG = "Debug_" + ChoseDoctorDateAdapter.class.getSimpleName();

    public ChoseDoctorDateAdapter(BaseActivity activity, ArrayList<Map<String, String>> dates) {
        this.activity = activity;
        this.dates = dates;
    }


    @Override
    public void onBindViewHolder(DateHolder holder, int position) {
        Map<String, String> date = dates.get(position);
        String dateText = date.get("date");
        holder.tvItemDate.setText(dateText);
        // The row's current map is stored as the view tag. The click handler, created once per
        // holder, therefore reports whichever map the recycled view shows now.
        holder.itemView.setTag(date);
        // Only the last row hides its divider. Both branches set visibility because holders are
        // reused.
        if (position == dates.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // Only the exact string "1" counts as selected; a missing key or any other value clears
        // the selected state.
        if ("1".equals(date.get("isSelected"))) {
            holder.tvItemDate.setSelected(true);
        } else {
            holder.tvItemDate.setSelected(false);
        }
    }


    @Override
    public DateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(activity).inflate(R.layout.item_chose_doctor_date, parent, false);
        DateHolder dateHolder = new DateHolder(itemView);
        AutoUtils.auto(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is read at click time, so it can be set after rows exist. When no
                // listener is set, taps are ignored.
                if (listener != null) {
                    Map<String, String> data = (Map<String, String>) itemView.getTag();
                    listener.onItemClick(data);
                }
            }
        });
        return dateHolder;
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty adapter rather than an exception.
        if (dates != null) {
            return dates.size();
        }
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Map<String,String> data);
    }


    class DateHolder extends RecyclerView.ViewHolder {

        /**
         * "日期"
         */
        @BindView(R.id.tv_item_date)
        TextView tvItemDate;
        @BindView(R.id.view_item_divider)
        View divider;

        public DateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
