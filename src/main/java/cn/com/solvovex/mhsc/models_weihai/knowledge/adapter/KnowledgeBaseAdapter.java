/*
 * Supplies the shared RecyclerView adapter behaviour for the knowledge screens. It holds the
 * context, the item list and an optional click listener, and each subclass supplies a layout id, a
 * holder factory and the per-item binding. onCreateViewHolder inflates getLayoutId() against the
 * parent without attaching it and passes the view to createViewHolder. onBindViewHolder looks up
 * the item at the given position and hands it to bindItem.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;

import java.util.ArrayList;

public abstract class KnowledgeBaseAdapter<E extends JsonBean, H extends KnowledgeBaseAdapter.KnowledgeBaseViewHolder> extends
        RecyclerView.Adapter<H> {

    static class KnowledgeBaseViewHolder extends RecyclerView.ViewHolder {
        public KnowledgeBaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    protected Context context;
    protected ArrayList<E> items;
    protected ItemClickListener<E> listener;

    public KnowledgeBaseAdapter(Context context, ArrayList<E> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        bindItem(holder, items.get(position));
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    public void setListener(ItemClickListener<E> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, so bind is never asked for an element of it.
        return items == null ? 0 : items.size();
    }

    protected abstract void bindItem(H holder, E bean);

    protected abstract H createViewHolder(View v);

    @LayoutRes
    protected abstract int getLayoutId();
}
