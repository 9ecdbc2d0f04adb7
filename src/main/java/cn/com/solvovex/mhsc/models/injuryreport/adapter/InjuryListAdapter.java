/*
 * Shows InjuryListItemBean entries as selectable rows: the content text plus a selected or
 * unselected icon, chosen from isSelect. Each bind sets a click handler that passes the item at
 * the holder's current layout position, and that position, to the ItemClickListener. This adapter
 * only reads the selection state. For the icon to change, the listener side has to update isSelect
 * and notify the adapter.
 */
package cn.com.solvovex.mhsc.models.injuryreport.adapter;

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
import cn.com.solvovex.mhsc.models.injuryreport.bean.InjuryListItemBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class InjuryListAdapter extends RecyclerView.Adapter<InjuryListAdapter.VH> {

    private List<InjuryListItemBean> items;
    private ItemClickListener<InjuryListItemBean> listener;

    public InjuryListAdapter(List<InjuryListItemBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        holder.tvInjury.setText(items.get(position).getContent());
        // Both branches set an image because a recycled holder keeps its last icon.
        if (items.get(position).isSelect()) {
            holder.ivSelect.setImageResource(R.mipmap.icon_department_info_selected);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.icon_department_info_no_selected);
        }

        // Each bind replaces the previous handler with a new one. Reading getLayoutPosition on
        // click, instead of using position, keeps the index right after items move. The listener
        // must be set before the first click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemCLick(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
            }
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_injury, parent, false);
        VH viewHolder = new VH(view);
        return viewHolder;
    }

    public void setOnItemClickListener(ItemClickListener<InjuryListItemBean> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_injury)
        TextView tvInjury;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Scales the inflated row's dimensions through AutoUtils. This runs once per holder,
            // since the same view is reused.
            AutoUtils.autoSize(itemView);
        }
    }
}
