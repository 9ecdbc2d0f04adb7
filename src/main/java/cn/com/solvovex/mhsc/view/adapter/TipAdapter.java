package cn.com.solvovex.mhsc.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;

import java.util.ArrayList;
import java.util.Map;

/**
 * Rows of tips, each a string map read through the keys btn_name, flag and value. Clicks come only
 * from the flag button, not from the whole row.
 */
public class TipAdapter extends RecyclerView.Adapter<TipAdapter.TipHolder> {

    private ArrayList<Map<String, String>> items;
    private OnTipItemClickListener listener;
    public TipAdapter(ArrayList<Map<String, String>> items){
        this.items = items;
    }
    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at the given
     * position.
     * <p>
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link RecyclerView.ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * <p>
     * Override {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(TipHolder holder, int position) {
        final Map<String, String> tip = items.get(position);
        // A missing or empty btn_name hides the button.
        if (StringUtils2.isEmptyOrNull(tip.get("btn_name"))) {
            holder.tvFlag.setVisibility(View.GONE);
        } else {
            holder.tvFlag.setText(tip.get("btn_name"));
            // Visibility is set in both branches because holders are reused and may arrive hidden
            // from an earlier row.
            holder.tvFlag.setVisibility(View.VISIBLE);
        }
        // Two flags also need an entry in the stored tips map: ybxszf needs ktxszf, and jtcyrz
        // needs jtcygl. Without that entry the button stays hidden even when btn_name is set.
        // Other flags skip this check.
        String flag = tip.get("flag");
        if ("ybxszf".equals(flag)) {
            if (StringUtils2.isEmptyOrNull(AppPreferences.getTipsMap().get("ktxszf"))) {
                holder.tvFlag.setVisibility(View.GONE);
            }
        } else if ("jtcyrz".equals(flag)) {
            if (StringUtils2.isEmptyOrNull(AppPreferences.getTipsMap().get("jtcygl"))) {
                holder.tvFlag.setVisibility(View.GONE);
            }
        }
        // An empty value hides the text with GONE, so the row closes the gap.
        if (StringUtils2.isEmptyOrNull(tip.get("value"))) {
            holder.tvValue.setVisibility(View.GONE);
        } else {
            holder.tvValue.setText(tip.get("value"));
            holder.tvValue.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind and captures this row's map, so a recycled holder
        // never reports the previous tip.
        holder.tvFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onTipClick(tip);
                }
            }
        });

        // The whole map is also kept as the row's tag for code that reads it back from the view.
        holder.itemView.setTag(tip);
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)}. Since it will be re-used to display
     * different
     * items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     * @see #getItemViewType(int)
     * @see #isViewRecyclable(RecyclerView.ViewHolder)
     */
    @Override
    public TipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_med_tip, parent, false);
        return new TipHolder(itemView);
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items != null ? items.size() : 0;
    }

    class TipHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_flag)
        TextView tvFlag;

        public TipHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            //点击事件不在item上，手动参数回调
        }
    }

    /**
     * Can be set after rows are bound; the bound listeners read this field at click time.
     */
    public void setOnTipItemClickListener(OnTipItemClickListener listener){
        this.listener = listener;
    }

    public interface OnTipItemClickListener{
        void onTipClick(Map<String, String> tip);
    }
}
