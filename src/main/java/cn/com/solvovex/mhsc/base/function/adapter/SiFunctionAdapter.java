/*
 * Shows function items as grid cells in a RecyclerView, each with an icon, a name and a bottom and
 * right divider, and uses the item itself as the cell's click listener. Divider visibility comes
 * from the position alone: cells in the last row hide the bottom divider and cells in the last
 * column hide the right one. onCreateViewHolder picks the inflated layout from the build flavor.
 */
package cn.com.solvovex.mhsc.base.function.adapter;

import android.content.Context;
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
import cn.com.solvovex.mhsc.global.Flavor;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 社保功能列表的适配器，按网格排列，最后一行与每行最后一列隐藏分割线
 */
public class SiFunctionAdapter extends RecyclerView.Adapter<SiFunctionAdapter.ViewHolder> {
    private List<? extends FunctionItem> items;
    /**
     * Count of cells in the last row, from 1 to spanCount. For example, 7 items in 3 columns give
     * 7 % 3 = 1, while 6 items give 0, which becomes 3 because the last row is full.
     */
    private int lastRowCount = 0;
    private int spanCount = 3;

    public SiFunctionAdapter(List<? extends FunctionItem> items, int spanCount) {
        this.items = items;
        this.spanCount = spanCount;
        this.lastRowCount = items.size() % spanCount;
        this.lastRowCount = (lastRowCount == 0 ? this.spanCount : lastRowCount);
    }

    /**
     * Works the same as the two-argument constructor, and the context is not stored.
     */
    public SiFunctionAdapter(List<? extends FunctionItem> items, int spanCount, Context context) {
        this.items = items;
        this.spanCount = spanCount;
        this.lastRowCount = items.size() % spanCount;
        this.lastRowCount = (lastRowCount == 0 ? this.spanCount : lastRowCount);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FunctionItem item = this.items.get(position);
        holder.iconIv.setImageResource(item.getSiIcon());
        holder.nameTv.setText(item.getName());
        holder.itemView.setOnClickListener(item);

        // Counts the cells after this one. With 7 items and lastRowCount 1, only position 6 has 0
        // cells after it, which is below 1.
        if (this.items.size() - position - 1 < lastRowCount) { //最后一行不显示底部分割线
            holder.vDividerBottom.setVisibility(View.INVISIBLE);
        } else {
            holder.vDividerBottom.setVisibility(View.VISIBLE);
        }

        // With 3 columns, positions 2, 5 and 8 end a row. Both branches set visibility because
        // recycled holders keep the state of their last item.
        if ((position + 1) % spanCount == 0) { //每行最后一列不显示右侧分割线
            holder.rightDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.rightDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (Flavor.zhangQiuMedical.match() || Flavor.zhangQiuGovernment.match()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_function_zq, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_function, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iconIv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.v_divider_bottom)
        View vDividerBottom;
        @BindView(R.id.v_divider_right)
        View rightDivider;

        ViewHolder(View itemView) {
            super(itemView);
            // Scales the inflated item's sizes through AutoUtils, then ButterKnife fills the four
            // annotated fields.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
