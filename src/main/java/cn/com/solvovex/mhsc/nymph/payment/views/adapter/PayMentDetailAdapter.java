/*
 * Shows the line items of a payment as a RecyclerView list, one row per EventDetailModel. Each row
 * has a numbered name, an optional spec in brackets, a price and an optional usage line.
 * onCreateViewHolder inflates item_detail, DetailHolder binds its views through ButterKnife, and
 * onBindViewHolder fills them from the list. The list is held by reference, so changes to it
 * appear only after the caller notifies the adapter.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.payment.models.EventDetailModel;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;

public class PayMentDetailAdapter extends RecyclerView.Adapter<PayMentDetailAdapter.DetailHolder> {

    private String logTag = "Debug_" + PayMentDetailAdapter.class.getSimpleName();

    private BaseActivity activity;
    private ArrayList<EventDetailModel> details;

    public PayMentDetailAdapter(BaseActivity activity, ArrayList<EventDetailModel> details) {
        this.activity = activity;
        this.details = details;
    }

    @Override
    public void onBindViewHolder(DetailHolder holder, int position) {
        // One builder is reused for the three composed texts and emptied with setLength(0) before
        // each one. For position 0 with item name "A", the name row reads "1. A".
        StringBuilder builder = new StringBuilder();
        builder.append(position + 1).append(". ").append(details.get(position).getItem_name());
        holder.tvMedName.setText(builder.toString());
        builder.setLength(0);
        // Visibility is set in both branches because holders are recycled: a row without a spec
        // must hide a view that an earlier row may have shown. A spec of "10mg" shows as "(10mg)".
        if (!StringUtils2.isEmptyOrNull(details.get(position).getItem_spec())) {
            builder.append("(").append(details.get(position).getItem_spec()).append(")");
            holder.tvSpec.setText(builder.toString());
            holder.tvSpec.setVisibility(View.VISIBLE);
        } else {
            holder.tvSpec.setVisibility(View.GONE);
        }

        holder.tvPrice.setText(details.get(position).getPrice());

        // This second clear matters because the spec branch may have left "(…)" in the builder.
        builder.setLength(0);
        // Usage text gets the literal prefix below, and an empty or null usage hides the view.
        if (!StringUtils2.isEmptyOrNull(details.get(position).getUsage())) {
            holder.tvUsage.setVisibility(View.VISIBLE);
            builder.append("用法:").append(details.get(position).getUsage());
            holder.tvUsage.setText(builder.toString());
        } else {
            holder.tvUsage.setVisibility(View.GONE);
        }

        holder.itemView.setTag(details.get(position));
    }

    @Override
    public DetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_detail, parent, false);
        return new DetailHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        if (details != null) {
            return details.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds one row's views. ButterKnife fills the annotated fields in the constructor, so they
     * are usable as soon as the holder exists.
     */
    class DetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_med_name)
        TextView tvMedName;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_usage)
        TextView tvUsage;

        public DetailHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
