/*
 * Shows a list of TypeSelectItemBean entries in a RecyclerView, one row each with a text and a
 * selected or unselected icon, and passes a tap on a row to a listener along with that row's bean
 * and position. onCreateViewHolder inflates the row and builds a VH, whose constructor binds the
 * views and attaches the click handler. onBindViewHolder then fills the text and icon from the
 * item at the position. The constructor keeps the caller's list itself rather than a copy, so a
 * bean's checked flag shows on screen only when its row is bound again.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.adapter;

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
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean.TypeSelectItemBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ConditionSelectAdapter extends RecyclerView.Adapter<ConditionSelectAdapter.VH> {

    private List<TypeSelectItemBean> items;
    /**
     * Read by the row's click handler at the moment of the tap, not when the row is created, so a
     * listener set later also applies to rows that already exist.
     */
    private ItemClickListener<TypeSelectItemBean> itemClickListener;

    public ConditionSelectAdapter(List<TypeSelectItemBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ConditionSelectAdapter.VH holder, final int position) {
        holder.descTv.setText(items.get(position).getContent());
        // Both branches set an icon because a recycled holder would otherwise keep the icon left
        // by its previous item.
        if (items.get(position).isChecked()) {
            holder.checkIv.setImageResource(R.mipmap.icon_selected_56_px);
        }else{
            holder.checkIv.setImageResource(R.mipmap.icon_not_selected_56px);
        }
    }

    @Override
    public ConditionSelectAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false, so the RecyclerView adds the row itself while the row still gets
        // layout params from parent.
        View viewitem = LayoutInflater.from(context).inflate(R.layout.item_condition_select, parent, false);
        VH holder = new VH(viewitem);
        return holder;
    }

    public void setOnItemClickListener(ItemClickListener<TypeSelectItemBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows; a list of 3 beans gives 3.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_check)
        ImageView checkIv;
        @BindView(R.id.tv_desc)
        TextView descTv;

        public VH(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
            // The handler calls getAdapterPosition when tapped instead of capturing the bound
            // position, so it follows the row if items move after binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemCLick(items.get(getAdapterPosition()),getAdapterPosition());
                }
            });
        }
    }
}
