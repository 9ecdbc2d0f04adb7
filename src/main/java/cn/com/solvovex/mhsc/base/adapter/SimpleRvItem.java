/*
 * A list row that carries its own data bean, layout and binding: the adapter asks it for a view
 * type, has it inflate a holder, then calls setData to bind. The item handles the row click
 * itself, passing itself and the holder's current position to the listener. Factory methods wrap
 * plain beans into items of a given subclass.
 */
package cn.com.solvovex.mhsc.base.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleRvItem<D extends JsonBean> extends JsonBean implements View.OnClickListener {
    protected D data;
    protected SimpleViewHolder holder;
    protected ItemClickListener<SimpleRvItem> itemClickListener;

    public SimpleRvItem() {
    }

    @NonNull
    public static <E extends JsonBean, F extends SimpleRvItem<E>> List<F> fromBeans(List<E> data, Class<F> clazz) {
        List<F> rvItems = new ArrayList<>();
        if (data == null || data.isEmpty()) {
            return rvItems;
        }
        for (E e : data) {
            F f = fromData(e, clazz);
            rvItems.add(f);
        }
        return rvItems;
    }

    public static <E extends JsonBean, F extends SimpleRvItem<E>> F fromData(E data, Class<F> clazz) {
        F f = null;
        try {
            // clazz needs an accessible no-argument constructor; on failure the error is printed
            // and null is returned, and fromBeans adds that null to its list.
            f = clazz.newInstance();
            f.data = data;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return f;
    }

    public static SimpleViewHolder simple(Context context) {
        return new SimpleViewHolder(new View(context));
    }

    protected abstract boolean bindData(SimpleViewHolder holder, D data, int position);

    @NonNull
    protected View clickTargetView(SimpleViewHolder holder) {
        return holder.itemView;
    }

    public SimpleViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching it to parent, since RecyclerView attaches it
        // itself.
        SimpleViewHolder holder = createViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayoutRes(), parent, false));
        return holder;
    }

    public abstract SimpleViewHolder createViewHolder(View view);

    public D getData() {
        return data;
    }

    @Override
    public void onClick(View v) {
        if (holder != null && itemClickListener != null) {
            // The position is read at click time, so it may be RecyclerView.NO_POSITION while the
            // adapter has pending changes.
            itemClickListener.onItemCLick(this, holder.getAdapterPosition());
        }
    }

    public boolean needClick() {
        return true;
    }

    public boolean setData(SimpleViewHolder holder, int pos) {
        // Only a holder that typeMatch accepts is bound; it is kept for onClick, and this item
        // replaces any earlier click listener on the target view, so a recycled view reports
        // clicks to the item bound to it last.
        if (typeMatch(holder)) {
            this.holder = holder;
            clickTargetView(holder).setOnClickListener(this);
            return bindData(holder, data, pos);
        }
        return false;
    }

    public void setData(D data) {
        this.data = data;
    }

    @LayoutRes
    protected abstract int itemLayoutRes();

    public abstract int viewType();

    public void setItemClickListener(ItemClickListener<SimpleRvItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    protected abstract boolean typeMatch(SimpleViewHolder holder);

}
