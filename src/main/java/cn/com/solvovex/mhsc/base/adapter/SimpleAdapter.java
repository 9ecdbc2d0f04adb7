/*
 * RecyclerView adapter that hands each row to its SimpleRvItem: the item reports the view type,
 * inflates the holder for that type and binds itself, while the adapter shares one click listener
 * among the items that accept clicks.
 */
package cn.com.solvovex.mhsc.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.com.solvovex.mhsc.callback.ItemClickListener;

import java.util.List;

public class SimpleAdapter extends RecyclerView.Adapter<SimpleViewHolder> {

    private ItemClickListener<? extends SimpleRvItem> clickListener;
    private List<? extends SimpleRvItem> items;

    public SimpleAdapter(List<? extends SimpleRvItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The item list must be non-null here.
        return items.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        SimpleRvItem rvItem = items.get(position);
        rvItem.setData(holder, getItemCount());
        // Items that decline clicks get a null listener, so their onClick does nothing even though
        // setData still registers it on the view.
        if (rvItem.needClick()) {
            rvItem.setItemClickListener((ItemClickListener<SimpleRvItem>) clickListener);
        } else {
            rvItem.setItemClickListener(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first item with the requested view type inflates the holder; an unknown type gets a
        // holder around an empty View.
        for (SimpleRvItem item : items) {
            if (viewType == item.viewType()) {
                return item.createViewHolder(parent, viewType);
            }
        }
        return SimpleRvItem.simple(parent.getContext());
    }

    public void setClickListener(ItemClickListener<? extends SimpleRvItem> clickListener) {
        this.clickListener = clickListener;
    }

}
