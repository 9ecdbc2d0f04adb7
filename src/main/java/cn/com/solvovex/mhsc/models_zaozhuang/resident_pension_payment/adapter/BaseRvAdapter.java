/*
 * Base RecyclerView adapter that runs the create and bind steps and leaves three hooks to
 * subclasses: the row layout id, the holder factory and the per-item binding. onCreateViewHolder
 * inflates getLayoutId() with the adapter's context and passes the view to createViewHolder.
 * onBindViewHolder looks up the item at the given position and hands it to bindItem.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;

public abstract class BaseRvAdapter<E, H extends BaseRvAdapter.BaseViewHolder2>
        extends RecyclerView.Adapter<H> {
    protected Context context;
    protected ArrayList<E> items;             //列表数据

    public BaseRvAdapter(Context context
            , ArrayList<E> items) {
        this.context = context;
        // The list is stored as given, not copied, so changes to the caller's list appear once the
        // adapter is notified.
        this.items = items;
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        bindItem(holder, items.get(position));
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's own params apply.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return createViewHolder(view);
    }

    /**
     * 返回item数目
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 获取item布局
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 创建viewHolder
     */
    protected abstract H createViewHolder(View itemView);

    /**
     * 绑定item
     */
    protected abstract void bindItem(H holder, E item);

    /**
     * 自定义viewHolder持有view
     */
    static class BaseViewHolder2 extends RecyclerView.ViewHolder {

        public BaseViewHolder2(View itemView) {
            super(itemView);
            // This runs inside the subclass's super call, before the subclass body. Its @BindView
            // fields have no initializers, so the bound views stay set.
            ButterKnife.bind(this, itemView);
        }
    }
}
