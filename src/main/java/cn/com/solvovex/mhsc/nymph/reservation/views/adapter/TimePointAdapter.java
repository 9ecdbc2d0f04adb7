/*
 * Shows reservation time slots in a RecyclerView from a list of string maps. onCreateViewHolder
 * inflates each row and gives it one click listener that reads the map stored as the row's tag.
 * onBindViewHolder styles the row from the map's "txt", "isremain" and "flag" values and then
 * stores that map as the tag, so a click reports whichever map was bound last. The list is kept by
 * reference, so changes the caller makes to it show up on the next bind.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TimePointAdapter extends RecyclerView.Adapter<TimePointAdapter.TimePointHolder> {
    private String TAG = "Debug_" + TimePointAdapter.class.getSimpleName();
    /**
     * Each element must really be a HashMap, because onBindViewHolder casts to it.
     */
    private ArrayList<Map<String, String>> items;
    /**
     * Used as the context for inflating rows and loading colors and drawables.
     */
    private BaseActivity activity;
    private OnItemClickListener listener;

    public TimePointAdapter(ArrayList<Map<String, String>> items, BaseActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public TimePointHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View itemView = LayoutInflater.from(activity)
                .inflate(R.layout.item_reserve_time_point, viewGroup, false);
        AutoUtils.auto(itemView,1,1);
        TimePointHolder holder = new TimePointHolder(itemView);
        // The listener is attached once per created row and reads the tag only at click time, so a
        // recycled row reports its current slot.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked at click time, so a listener set after rows exist still receives clicks;
                // with none set, clicks do nothing.
                if (listener != null) {
                    listener.onItemClick((Map<String, String>) itemView.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(TimePointHolder holder, int i) {
        // Any other Map implementation here throws ClassCastException.
        HashMap<String, String> map = (HashMap<String, String>) items.get(i);
        String flag = map.get("flag");
        String txt = map.get("txt");
        String isRemain = map.get("isremain");
        // A slot with null or empty text gets the plain background and is neither clickable nor
        // enabled.
        if(StringUtils2.isEmptyOrNull(txt)){
            holder.itemView.setClickable(false);
            holder.itemView.setEnabled(false);
            // API 23 and later read the color through the context; older versions go through
            // Resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.tvTimePoint.setBackgroundColor(activity.getColor(R.color.bg_eaeff2));
            } else {
                holder.tvTimePoint.
                        setBackgroundColor(activity.getResources().getColor(R.color.bg_eaeff2));
            }
        }else {
            // Only the exact lowercase "y" makes the slot bookable. For example, txt "09:00" with
            // isremain "n" or null is disabled and gets the no-remaining background.
            if("y".equals(isRemain)){
                holder.itemView.setClickable(true);
                holder.itemView.setEnabled(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.tvTimePoint.setBackground(activity.getDrawable(R.drawable.bg_reserve_point));
                } else {
                    holder.tvTimePoint.setBackground(activity.getResources().getDrawable(R.drawable.bg_reserve_point));
                }
            }else{
                // Clickable and enabled are reset explicitly because a recycled holder may have
                // been enabled by an earlier slot.
                holder.itemView.setClickable(false);
                holder.itemView.setEnabled(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.tvTimePoint.setBackground(activity.getDrawable(R.drawable.bg_reserve_point_no));
                } else {
                    holder.tvTimePoint.setBackground(activity.getResources().getDrawable(R.drawable.bg_reserve_point_no));
                }
            }
        }
        // Selection is independent of availability. "1" marks the slot selected and any other
        // value, null included, clears a state left by recycling.
        if ("1".equals(flag)) {
            holder.tvTimePoint.setSelected(true);
        } else {
            holder.tvTimePoint.setSelected(false);
        }
        // Runs even for empty slots, so they show null or empty text.
        holder.tvTimePoint.setText(txt);
        // Set last so the click handler hands out this exact map.
        holder.itemView.setTag(map);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows rather than failing.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public void setOnTableItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Binds the text view first, then adjusts its text size through AutoUtils, which needs the
     * bound field.
     */
    class TimePointHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time_point)
        TextView tvTimePoint;

        public TimePointHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoTextSize(tvTimePoint,1);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Map<String, String> map);
    }
}
