/*
 * Lists ProcessHospitalItemBean entries in a RecyclerView, showing name, address, the getYyjb
 * value, phone and a selection state for each bean. The adapter shares the caller's list, so
 * callers change beans in place and then call refreshData to redraw every row. onCreateViewHolder
 * inflates item_process_hospital, and each VH binds and scales its views once and attaches one
 * click handler. A click goes to the listener set through setItemClickListener with the bean and
 * its position, but only if a listener is set and the holder still has a valid position.
 */
package cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.adapter;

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
import cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.bean.ProcessHospitalItemBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ProcessHospitalAdapter extends RecyclerView.Adapter<ProcessHospitalAdapter.VH> {
    private List<ProcessHospitalItemBean> items;

    public ProcessHospitalAdapter(List<ProcessHospitalItemBean> items) {
        this.items = items;
    }

    /**
     * Redraws all rows. This is needed after a caller changes beans in the shared list, such as
     * flipping isSelect, because the adapter gets no other notice.
     */
    public void refreshData(){
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(VH holder, int position) {
        ProcessHospitalItemBean bean=items.get(position);
        holder.nameTv.setText(bean.getYymc());
        holder.addressTv.setText(bean.getDz());
        // The view named for distance is filled from getYyjb.
        holder.distanceTv.setText(bean.getYyjb());
        holder.tellTv.setText(bean.getDh());
        // The assigned mark and the select icon show in turn. An assigned bean shows assignedIv
        // and hides selectIv, and an unassigned bean shows the reverse. INVISIBLE keeps the hidden
        // view's space, so the row layout does not shift.
        holder.assignedIv.setVisibility(bean.isAssigned() ? View.VISIBLE : View.INVISIBLE);
        holder.selectIv.setVisibility(bean.isAssigned() ? View.INVISIBLE : View.VISIBLE);
        // Both branches set an image because holders are recycled. A holder that last showed a
        // selected bean would otherwise keep the selected icon.
        if (items.get(position).isSelect()){
            holder.selectIv.setImageResource(R.mipmap.icon_selected_56_px);
        }else {
            holder.selectIv.setImageResource(R.mipmap.icon_not_selected_56px);

        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_process_hospital, parent,
                false);
        return new VH(view);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
    private ItemClickListener<ProcessHospitalItemBean> itemClickListener;

    public void setItemClickListener(ItemClickListener<ProcessHospitalItemBean> listener) {
        this.itemClickListener = listener;
    }
    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView selectIv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_address)
        TextView addressTv;
        @BindView(R.id.tv_distance)
        TextView distanceTv;
        @BindView(R.id.tv_tell)
        TextView tellTv;
        @BindView(R.id.iv_assigned)
        ImageView assignedIv;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION (-1) while a holder is being removed
                    // or is waiting for layout. Returning early here keeps items.get(-1) from
                    // being called.
                    if (itemClickListener == null || pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    itemClickListener.onItemCLick(items.get(pos), pos);
                }
            });
        }
    }
}
