/*
 * Base for detail rows in a RecyclerView: bindData adjusts the row's bottom margin, then hands the
 * data to the subclass's bindDataToView; rows are not clickable by default.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.com.solvovex.mhsc.base.adapter.SimpleRvItem;
import cn.com.solvovex.mhsc.base.adapter.SimpleViewHolder;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;

public abstract class DetailItemBase<E extends DetailDataBase> extends SimpleRvItem<E> {

    protected String personalTotal;

    @Override
    protected boolean bindData(SimpleViewHolder holder, E data, int position) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The margin is 60 passed through DialogUtils.dp2px when the holder's adapter position
        // equals position minus one, and 0 otherwise; setting 0 explicitly clears a margin left on
        // a reused view.
        layoutParams.bottomMargin = DialogUtils.dp2px(holder.getAdapterPosition() == position - 1 ? 60 : 0);
        holder.itemView.setLayoutParams(layoutParams);
        bindDataToView(holder, data, position);
        return true;
    }

    protected abstract boolean bindDataToView(SimpleViewHolder holder, E data, int position);

    @Override
    public boolean needClick() {
        return false;
    }

    public void setPersonalTotal(String personalTotal) {
        this.personalTotal = personalTotal;
    }
}
