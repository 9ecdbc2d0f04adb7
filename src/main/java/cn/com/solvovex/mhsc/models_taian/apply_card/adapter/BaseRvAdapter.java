/*
 * Base for RecyclerView list adapters: a subclass names the row layout, builds its ViewHolder from
 * the inflated row and fills it from one item. This class inflates rows, looks up the item by
 * position and sends row clicks to an optional listener. Because getItemViewType returns the
 * position, onCreateViewHolder knows which row it is building. A holder is therefore only reused
 * for the same position.
 */
package cn.com.solvovex.mhsc.models_taian.apply_card.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.utils.display.DialogUtils;

import java.util.List;

/**
 * Adapter 基类
 * <p>
 * This class is be used for Apply Card functions.
 */
public abstract class BaseRvAdapter<E, H extends BaseRvAdapter.ViewHolder> extends
        RecyclerView.Adapter<H> {
    /**
     * Null until the first onCreateViewHolder call, then taken from that parent and kept for later
     * rows.
     */
    protected Context context;
    /**
     * Kept as the list passed in, so later changes to it appear on the next bind; may be null,
     * which counts as zero items.
     */
    protected List<E> items;
    /**
     * Optional; while null, row clicks do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public BaseRvAdapter(List<E> items) {
        this.items = items;
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) context = parent.getContext();

        // Inflates without attaching (false), because RecyclerView attaches the row itself; the
        // row then carries RecyclerView.LayoutParams, which the cast below relies on.
        H holder = createViewHolder(LayoutInflater.from(context).inflate(
                getLayoutResId(), parent, false));
        // view type equals the position, so only the first item gets the margins
        if (viewType == 0) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView
                    .getLayoutParams();
            // 10 dp on all four sides, converted to pixels by DialogUtils.dp2px.
            params.setMargins(DialogUtils.dp2px(10), DialogUtils.dp2px(10), DialogUtils
                            .dp2px(10),
                    DialogUtils
                            .dp2px(10));
            holder.itemView.setLayoutParams(params);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        // Final so the click handler reports the item that was bound at this moment.
        final E item = items.get(position);
        bindData(holder, item);
        holder.itemView.setOnClickListener(new
                                                   View.OnClickListener() {
                                                       @Override
                                                       public void
                                                       onClick(View v) {
                                                           // The field is read at click time, so a listener set
                                                           // after binding still receives clicks.
                                                           if (onItemClickListener != null)
                                                               onItemClickListener.onItemClick
                                                                       (v, item);
                                                       }
                                                   });
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected abstract void bindData(H holder, E item);

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    protected abstract H createViewHolder(View itemView);

    public interface OnItemClickListener<E> {
        void onItemClick(View view, E item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
