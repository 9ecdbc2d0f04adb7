/*
 * Shows ProcessHandleItemBean entries in a RecyclerView, one row per bean, with getBamc as the
 * title and getBalx as the content. The constructor keeps the caller's list. onCreateViewHolder
 * inflates item_process_handle. The VH constructor binds the row's views with ButterKnife, scales
 * them with AutoUtils and attaches one click handler per holder. onBindViewHolder then fills the
 * text for each position. A row click goes to the listener passed to setItemClickListener, with
 * the bean at the holder's current adapter position and that position.
 */
package cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.bean.ProcessHandleItemBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ProcessHandleAdapter extends RecyclerView.Adapter<ProcessHandleAdapter.VH> {
    /**
     * The adapter keeps the caller's list itself, so later edits to it appear after a notify call.
     */
    private List<ProcessHandleItemBean> items;

    public ProcessHandleAdapter(List<ProcessHandleItemBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.titleTv.setText(items.get(position).getBamc());
        holder.contentTv.setText(items.get(position).getBalx());
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_process_handle, parent,
                false);
        return new VH(view);
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called with that list.
        return items != null ? items.size() : 0;
    }

    /**
     * Set through setItemClickListener and read only when a row is clicked.
     */
    private ItemClickListener<ProcessHandleItemBean> itemClickListener;

    public void setItemClickListener(ItemClickListener<ProcessHandleItemBean> listener) {
        this.itemClickListener = listener;
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView titleTv;
        @BindView(R.id.tv_content)
        TextView contentTv;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
            // The handler is attached once per holder, not on each bind, and reads the position
            // when the click happens. A recycled holder therefore reports the item it shows at
            // that moment.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemCLick(items.get(getAdapterPosition()),getAdapterPosition());
                }
            });
        }
    }
}
