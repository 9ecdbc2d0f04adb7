/*
 * Displays ZaoZhuangTrusteeInnerBean choices in a RecyclerView, one text view per bean. Each row
 * shows the bean's js value, and the bean's select flag is mirrored into the view's selected
 * state. Taps are passed, with the tapped bean, to an optional listener; the adapter itself
 * changes no selection.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.bean.ZaoZhuangTrusteeInnerBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 枣庄代扣 适配器
 */
public class ZaoZhuangInnerTrusteeAdapter extends RecyclerView.Adapter<ZaoZhuangInnerTrusteeAdapter.VH> {

    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    private ItemClickListener itemClickListener;

    private List<ZaoZhuangTrusteeInnerBean> items;

    /**
     * @param items 数据bean
     */
    public ZaoZhuangInnerTrusteeAdapter(List<ZaoZhuangTrusteeInnerBean> items) {
        this.items = items;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zaozhuang_inner_item_select_type, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        holder.baseTv.setText(items.get(position).getJs());
        // The view's selected state follows the bean on every bind, so drawing that depends on it
        // tracks selection changes made elsewhere once the list is rebound.
        holder.baseTv.setSelected(items.get(position).isSelect());
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_base)
        TextView baseTv;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getAdapterPosition is read at click time, so the bean passed is the one
                        // currently at that row, not the one bound when the holder was created.
                        itemClickListener.onItemClick(items.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    public interface ItemClickListener {
        void onItemClick(ZaoZhuangTrusteeInnerBean trustee);
    }
}
