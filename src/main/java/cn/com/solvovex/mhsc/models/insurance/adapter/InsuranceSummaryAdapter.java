/*
 * Shows one RecyclerView row per insurance category, and each category's summary object picks the
 * row type, builds the holder and fills it. getItemViewType asks the summary for its viewType.
 * onCreateViewHolder finds the first category whose summary reports that type and lets it create
 * the holder. onBindViewHolder hands the holder back to the summary at that position. Row clicks
 * go to an optional ItemClickListener set through setItemClickListener.
 */
package cn.com.solvovex.mhsc.models.insurance.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.models.insurance.categories.BaseCategory;

import java.util.List;

public class InsuranceSummaryAdapter extends RecyclerView.Adapter<BaseSummaryVH> {

    private List<BaseCategory> categories;
    private ItemClickListener<BaseCategory> itemClickListener;

    public InsuranceSummaryAdapter(List<BaseCategory> category) {
        this.categories = category;
    }

    @Override
    public void onBindViewHolder(final BaseSummaryVH holder, int position) {
        categories.get(position).getSummary().setData(holder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time, not captured at bind time, so rows moved since
                // binding still report the right item; NO_POSITION means the row is being removed.
                int adapterPosition = holder.getAdapterPosition();
                if (null != itemClickListener && adapterPosition != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemCLick(categories.get(adapterPosition), adapterPosition);
                }
            }
        });
    }


    @Override
    public BaseSummaryVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Fallback holder around an empty View, returned if no category's summary matches
        // viewType.
        BaseSummaryVH baseSummaryVH = new BaseSummaryVH(new View(parent.getContext()));
        for (BaseCategory category : categories) {
            // First match wins: if two categories' summaries share a viewType, the earlier one's
            // summary creates the holder for both.
            if (viewType == category.getSummary().viewType()) {
                baseSummaryVH = category.getSummary().createViewHolder(parent, viewType);
                break;
            }
        }
        return baseSummaryVH;
    }

    public void setItemClickListener(ItemClickListener<BaseCategory> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return null == categories ? 0 : categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        return null == categories ? 0 : categories.get(position).getSummary().viewType();
    }
}
