/*
 * Shows time points in a RecyclerView, each row built from a string map with the keys "txt",
 * "isremain" and "flag". onBindViewHolder picks the background from whether the text is empty and
 * whether a number remains. It sets the selected state from the flag and stores the map in the
 * row's tag. The click listener is attached once per holder in onCreateViewHolder and reads the
 * item from that tag when clicked. It then passes the map to the OnTimePointClickListener set
 * through setOnTableItemClickListener.
 */
package cn.com.solvovex.mhsc.nymph.registration.views.adapter;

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

public class TimePointAdapter extends RecyclerView.Adapter<TimePointAdapter.TimePointHolder>
{
    /**
     * Each element is read in onBindViewHolder as a HashMap with the keys "flag", "txt" and
     * "isremain". A null list shows no rows.
     */
    private ArrayList<Map<String, String>> timePoints;
    private BaseActivity activity;
    private OnTimePointClickListener listener;
    private String TAG = "Debug_" + TimePointAdapter.class.getSimpleName();

    public interface OnTimePointClickListener
    {
        void onItemClick(Map<String, String> item);
    }

    public TimePointAdapter(ArrayList<Map<String, String>> timePoints, BaseActivity activity)
    {
        this.timePoints = timePoints;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(final TimePointHolder holder, int position)
    {
        // Elements must be HashMap instances, because any other Map implementation fails this
        // cast.
        HashMap<String, String> item = (HashMap<String, String>) timePoints.get(position);
        String selected = item.get("flag");
        String txt = item.get("txt");
        String isRemain = item.get("isremain");

        // An empty or null txt gets only a plain color background and no reserve drawable.
        if (StringUtils2.isEmptyOrNull(txt))
        {
            // On API 23 and above the Context overloads are used, and older versions go through
            // Resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                holder.tvTimePoint.setBackgroundColor(activity.getColor(R.color.bg_eaeff2));
            } else
                {
                    holder.tvTimePoint.setBackgroundColor(activity.getResources().getColor(R.color.bg_eaeff2));
                }
        } else
        {
            // Only the exact string "y" counts as available. Null or any other value disables the
            // row.
            if ("y".equals(isRemain))
            {
                //有号
                holder.itemView.setClickable(true);
                holder.itemView.setEnabled(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    holder.tvTimePoint.setBackground(activity.getDrawable(R.drawable.bg_reserve_point));
                } else
                    {
                        holder.tvTimePoint.setBackground(activity.getResources().getDrawable(R.drawable.bg_reserve_point));
                    }
            } else
            {//无号
                // A disabled itemView does not perform clicks, so the listener from
                // onCreateViewHolder never fires for these rows.
                holder.itemView.setClickable(false);
                holder.itemView.setEnabled(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    holder.tvTimePoint.setBackground(activity.getDrawable(R.drawable.bg_reserve_point_no));
                } else
                    {
                        holder.tvTimePoint.setBackground(activity.getResources().getDrawable(R.drawable.bg_reserve_point_no));
                    }
            }
        }
        // Only the flag "1" marks a row as selected, and any other value clears the state on a
        // recycled view.
        if ("1".equals(selected))
        {
            holder.tvTimePoint.setSelected(true);

        } else
        {
            holder.tvTimePoint.setSelected(false);
        }
        holder.tvTimePoint.setText(txt);
        // The tag is refreshed on every bind, so the click listener created once per holder
        // reports the item bound last, not the one bound at creation.
        holder.itemView.setTag(item);
    }

    @Override
    public TimePointHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final View itemView = LayoutInflater.from(activity).inflate(R.layout.item_reserve_time_point, parent, false);
        AutoUtils.auto(itemView);
        final TimePointHolder holderPublic = new TimePointHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The listener may be unset, and clicks are then ignored.
                if (listener != null)
                {
                    listener.onItemClick((Map<String, String>) itemView.getTag());
                }
            }
        });
        return holderPublic;
    }

    @Override
    public int getItemCount()
    {
        if (timePoints != null)
        {
            return timePoints.size();
        }
        return 0;
    }

    /**
     * This replaces any earlier listener. Setting null stops click delivery.
     */
    public void setOnTableItemClickListener(OnTimePointClickListener listener)
    {

        this.listener = listener;
    }

    /**
     * The holder is bound by ButterKnife through TimePointAdapter$TimePointHolder_ViewBinding, so
     * tv_time_point must exist in the row layout.
     */
    class TimePointHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_time_point)
        TextView tvTimePoint;

        public TimePointHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
