/*
 * Shows a list of string maps as record rows, writing each map's "name" and "sub" values into the
 * row's two text views. onBindViewHolder stores the row's map as the item view's tag, and the
 * click handler attached once per row in onCreateViewHolder reads that tag back, so a click
 * delivers whichever map was last bound to that recycled row. The listener field is read at click
 * time, so it can be set before or after rows exist.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Map;

public class RecordDetailAdapter extends RecyclerView.Adapter<RecordDetailAdapter.DetailHolder> {
    private String logTag = "Debug_" + RecordDetailAdapter.class.getSimpleName();

    private ArrayList<Map<String, String>> records;
    private BaseActivity activity;
    private OnRecordItemClickListener listener;

    public RecordDetailAdapter(BaseActivity activity, ArrayList<Map<String, String>> records) {
        this.activity = activity;
        this.records = records;
    }

    @Override
    public DetailHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the attaching to RecyclerView.
        final View itemView = LayoutInflater.from(activity)
                .inflate(R.layout.item_record_detail, viewGroup, false);
        DetailHolder holder = new DetailHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onRecordItemClick((Map<String, String>) itemView.getTag());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(DetailHolder holder, int i) {
        holder.tvName.setText(records.get(i).get("name"));
        holder.tvSubtitle.setText(records.get(i).get("sub"));
        // The click handler depends on this tag; without it the click would deliver null.
        holder.itemView.setTag(records.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (records != null)
            return records.size();
        else return 0;
    }

    public void setOnRecordItemClickListener(OnRecordItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecordItemClickListener {
        void onRecordItemClick(Map<String, String> data);
    }

    class DetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_cost)
        ImageView tvCost;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;

        public DetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
