/*
 * Feeds a RecyclerView with rows of ChosePersonItemBean, each showing the item's djrxm and
 * djrsfzhm plus a delete icon. Rows are inflated from a layout, bound through ButterKnife in VH
 * and scaled by AutoUtils. A delete tap is forwarded with the item and its position to the
 * listener given to setOnItemClickListener, which must be set before any icon can be tapped.
 */
package cn.com.solvovex.mhsc.models.certification.adapter;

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
import cn.com.solvovex.mhsc.models.certification.bean.ChosePersonItemBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CertificationManagePersonAdapter extends RecyclerView.Adapter<CertificationManagePersonAdapter.VH> {
    private List<ChosePersonItemBean> items;
    private ItemClickListener<ChosePersonItemBean> itemClickListener;

    public CertificationManagePersonAdapter(List<ChosePersonItemBean> items) {
        this.items = items;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_certification_manage_person, parent, false);
        VH vh = new VH(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        holder.nameTv.setText(items.get(position).getDjrxm());
        holder.idTv.setText(items.get(position).getDjrsfzhm());
        holder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both items and the listener are read at tap time, using the position captured
                // when the row was bound; if the list changed since that bind, the item at that
                // index is reported.
                itemClickListener.onItemCLick(items.get(position),position);
            }
        });
    }

    /**
     * 设置RecyclerView Item的点击事件回调接口
     *
     * @param listener
     */
    public void setOnItemClickListener(ItemClickListener<ChosePersonItemBean> listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built with null and then binds no
        // rows.
        return items != null ? items.size() : 0;
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_id)
        TextView idTv;
        @BindView(R.id.iv_delete)
        ImageView deleteIv;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // Scaling runs once per created holder, not on each rebind, since it sits in the
            // constructor.
            AutoUtils.autoSize(view);
        }
    }
}
