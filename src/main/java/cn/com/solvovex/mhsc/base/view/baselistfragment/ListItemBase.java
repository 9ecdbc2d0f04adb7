/*
 * Base row for BaseListFragment lists. It gives the last row a 60 dp bottom margin and every other
 * row none, delegates the actual binding to bindDataToView, and returns false from needClick.
 */
package cn.com.solvovex.mhsc.base.view.baselistfragment;

import android.support.v7.widget.RecyclerView;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.adapter.SimpleRvItem;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;

public abstract  class ListItemBase<E extends JsonBean> extends SimpleRvItem<E> {

    @Override
    protected boolean bindData(SimpleViewHolder holder, E data, int dataCount) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Set on every bind, not only for the last row, because a recycled view may still carry 60
        // dp from an earlier position; with dataCount 5, only position 4 gets the margin.
        params.bottomMargin = DialogUtils.dp2px(holder.getAdapterPosition() == dataCount - 1 ? 60 : 0);
        holder.itemView.setLayoutParams(params);
        bindDataToView(holder,data,dataCount);
        // Returns false whatever bindDataToView returns.
        return false;
    }

    protected abstract boolean bindDataToView(SimpleViewHolder holder, E data, int dataCount);

    @Override
    public boolean needClick() {
        return false;
    }
}
