/*
 * Displays FunctionItems as icon-and-name cells in a grid of spanCount columns. Each cell's click
 * listener is the item itself. To draw grid lines only between cells, the bottom divider is hidden
 * for cells in the last row and the right divider for cells in the last column.
 */
package cn.com.solvovex.mhsc.models.functionholder.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.FunctionItem;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class FunctionHolderAdapter extends RecyclerView.Adapter<FunctionHolderAdapter.ViewHolder>{
    private List<? extends FunctionItem> items;

    /**
     * Number of cells in the last row, from 1 to spanCount; used to hide bottom dividers.
     */
    private int lastRowCount = 0;
    private int spanCount = 3;

    public FunctionHolderAdapter(List<? extends FunctionItem> items, int spanCount) {
        this.items = items;
        this.spanCount = spanCount;

        // spanCount must be positive. With 7 items and 3 columns this gives 1; with 6 items it
        // gives 0, which the next line turns into 3 (a full last row).
        lastRowCount = items.size() % spanCount;
        lastRowCount = lastRowCount == 0 ? this.spanCount : lastRowCount;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FunctionItem item = this.items.get(position);

        holder.iconIv.setImageResource(item.getSiIcon());
        holder.nameTv.setText(item.getName());
        // FunctionItem is passed as the View.OnClickListener, so taps are handled by the item.
        holder.itemView.setOnClickListener(item);

        // size - position - 1 counts the cells after this one; fewer than lastRowCount means this
        // cell is in the last row. With 7 items and lastRowCount 1, position 6 gives 0 and is
        // hidden, position 5 gives 1 and stays visible.
        if(this.items.size() - position - 1 < lastRowCount)
            holder.vDividerBottom.setVisibility(View.INVISIBLE);
        else
            holder.vDividerBottom.setVisibility(View.VISIBLE);

        // Cells whose 1-based index is a multiple of spanCount end a row, e.g. positions 2 and 5
        // with 3 columns.
        if((position + 1) % spanCount == 0)
            holder.rightDivider.setVisibility(View.INVISIBLE);
        else
            holder.rightDivider.setVisibility(View.VISIBLE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_function, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.v_divider_right)View rightDivider;
        @BindView(R.id.v_divider_bottom)View vDividerBottom;
        @BindView(R.id.iv_icon)ImageView iconIv;
        @BindView(R.id.tv_name)TextView nameTv;

        ViewHolder(View itemView) {
            super(itemView);
            // Sizes are adjusted with AutoUtils before ButterKnife binds the child views.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
