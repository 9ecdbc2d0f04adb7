/*
 * Shows a list of service network entries in a RecyclerView, one item_service_network row per
 * ServiceNetworkItemBean, with name, contact, phone, address, area and type text.
 * onCreateViewHolder inflates a row and wraps it in SearchNetworkVH, whose constructor scales the
 * row with AutoUtils and fills its view fields through ButterKnife. onBindViewHolder then writes
 * one bean's text into those views. Taps on a row's phone or address icon are passed, with the
 * row's current position, to the listener set by setOnItemImgClickListener.
 */
package cn.com.solvovex.mhsc.models_binzhou.service_network.adapter;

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
import cn.com.solvovex.mhsc.models_binzhou.service_network.bean.ServiceNetworkItemBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ServiceNetworkAdapter extends RecyclerView.Adapter<ServiceNetworkAdapter.SearchNetworkVH> {
    private Context context;
    private OnItemImgClickListener itemImgClickListener;
    /**
     * Backing list, stored by reference and not changed here. A null list shows as zero rows in
     * getItemCount.
     */
    private List<ServiceNetworkItemBean> items;

    public ServiceNetworkAdapter() {
    }

    public ServiceNetworkAdapter(Context context, List<ServiceNetworkItemBean> items) {
        this.context = context;
        this.items = items;
    }

    public interface OnItemImgClickListener {
        void onPhoneClick(View view, int position);

        void onAddressClick(View view, int position);
    }

    public class SearchNetworkVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_network_name)
        TextView tvNetworkName;
        @BindView(R.id.tv_contact)
        TextView tvContact;
        @BindView(R.id.tv_contact_phone)
        TextView tvContactPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_network_department)
        TextView tvNetworkDepartment;
        @BindView(R.id.tv_network_area)
        TextView tvNetworkArea;
        @BindView(R.id.iv_network_phone)
        ImageView ivNetworkPhone;
        @BindView(R.id.iv_network_address)
        ImageView ivNetworkAddress;

        public SearchNetworkVH(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public SearchNetworkVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent so the row gets its layout params, but not attached, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_network, parent, false);
        SearchNetworkVH holder = new SearchNetworkVH(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final SearchNetworkVH holder, int position) {
        holder.tvNetworkName.setText(items.get(position).getName());
        holder.tvContact.setText(items.get(position).getLxr());
        holder.tvContactPhone.setText(items.get(position).getTel());
        holder.tvAddress.setText(items.get(position).getAddress());
        holder.tvNetworkArea.setText(items.get(position).getXzqhmc());
        holder.tvNetworkDepartment.setText(items.get(position).getType());
        holder.ivNetworkAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition reads the position at click time. A row bound at 3 reports 2
                // after the item at 0 is removed, and reports RecyclerView.NO_POSITION (-1) if its
                // own item is pending removal.
                itemImgClickListener.onAddressClick(v, holder.getAdapterPosition());
            }
        });
        holder.ivNetworkPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemImgClickListener.onPhoneClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemImgClickListener(OnItemImgClickListener l) {
        this.itemImgClickListener = l;
    }
}
