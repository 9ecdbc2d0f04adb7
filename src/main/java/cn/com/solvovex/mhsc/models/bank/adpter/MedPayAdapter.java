/*
 * Shows a list of string maps as RecyclerView rows, one item_med_pay_detail row per map.
 * onCreateViewHolder inflates the row, binds its three TextViews through ButterKnife and scales it
 * with AutoUtils. onBindViewHolder then fills the texts from the map keys "name", "money" and
 * "dcid". It also tags the row with its map, so code holding the row view can read the map back.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;
import java.util.Map;

/**
 * 医保缴费
 */

public class MedPayAdapter extends RecyclerView.Adapter<MedPayAdapter.MedPayViewHolder> {

    private Context context;
    /**
     * Each map should hold the keys read in onBindViewHolder; a missing key gives null, which the
     * TextView shows as empty text.
     */
    private List<Map<String, String>> items;
    private String debugTag = "Debug_" + MedPayAdapter.class.getSimpleName();

    public MedPayAdapter(Context context, List<Map<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final MedPayViewHolder holder, int position) {
        Map<String, String> map = items.get(position);
        // The fields are set by ButterKnife.bind in the holder constructor; this check skips
        // filling a row whose bindings are absent.
        if (null != holder.name) {
            holder.name.setText(map.get("name"));
            holder.money.setText(map.get("money"));
            holder.jfdcTv.setText(map.get("dcid"));
            holder.itemView.setTag(map);
        }
    }

    @Override
    public MedPayViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_med_pay_detail, parent, false);
        MedPayViewHolder medPayViewHolder = new MedPayViewHolder(view);
        AutoUtils.auto(view);
        return medPayViewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        if (null != items) {
            return items.size();
        }
        return 0;
    }

    /**
     * onCreateViewHolder中的view
     */
    class MedPayViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_money)
        TextView money;
        @BindView(R.id.tv_jfdc)
        TextView jfdcTv;

        public MedPayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
