/*
 * Shows a list of LWjfjsBean items as single text cells whose selected state mirrors each item's
 * isSelect flag. Each view holder forwards taps on its row to an optional listener and looks up
 * the item at the moment of the tap. The adapter only displays and reports selection; changing it
 * and refreshing the list is up to whoever sets the listener.
 */
package cn.com.solvovex.mhsc.models.deposit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.deposit.bean.LWjfjsBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class LaiWuInnerAdapter extends RecyclerView.Adapter<LaiWuInnerAdapter.VH> {

    private OnItemClickListener itemClickListener;

    private List<LWjfjsBean> items;

    /**
     * Keeps the caller's list itself, so changes the caller makes to it appear once the adapter is
     * notified.
     */
    public LaiWuInnerAdapter(List<LWjfjsBean> list) {
        this.items = list;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.baseTv.setText(items.get(position).getJfjs());
        // Bound from the item each time, so a recycled cell never keeps an earlier item's
        // selection.
        holder.baseTv.setSelected(items.get(position).isSelect());
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.laiwu_jfjs_item, parent, false);
        return new VH(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return items != null ? items.size() : 0;
    }

    public void setOnitemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(LWjfjsBean bean);
    }


    public class VH extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_base)
        TextView baseTv;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
            // The listener field is read at tap time, so a listener set after the holders exist
            // still receives taps. With no listener set, taps are ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The adapter position is read at tap time, so a recycled holder reports
                        // the item it currently shows.
                        itemClickListener.onItemClick(items.get(getAdapterPosition()));
                    }
                }
            });
        }


    }
}
