/*
 * Adapts the same service network beans to a list through BaseListAdapter, reusing the
 * item_service_network row layout. createViewHolder wraps a row in VH, which scales the row with
 * AutoUtils and binds its fields with ButterKnife. bindViewHolder fills the text and sets click
 * handlers on the phone and address icons. Those handlers report the row's position to the
 * listener given to setOnItemImgClickListener.
 */
package cn.com.solvovex.mhsc.models_binzhou.service_network.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.BaseListAdapter;
import cn.com.solvovex.mhsc.base.BaseViewHolder2;
import cn.com.solvovex.mhsc.models_binzhou.service_network.bean.ServiceNetworkItemBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ServiceNetworkListViewAdapter extends BaseListAdapter<ServiceNetworkItemBean, ServiceNetworkListViewAdapter.VH> {
    private OnItemImgClickListener imgClickListener;

    public ServiceNetworkListViewAdapter(BaseActivity context, List<ServiceNetworkItemBean> items) {
        super(context, items);
    }

    @Override
    protected VH createViewHolder(View rootView) {
        return new VH(rootView);
    }

    @Override
    protected void bindViewHolder(VH holder, ServiceNetworkItemBean item, final int position) {
        holder.tvNetworkName.setText(items.get(position).getName());
        holder.tvContact.setText(items.get(position).getLxr());
        holder.tvContactPhone.setText(items.get(position).getTel());
        holder.tvAddress.setText(items.get(position).getAddress());
        holder.tvNetworkArea.setText(items.get(position).getXzqhmc());
        holder.tvNetworkDepartment.setText(items.get(position).getType());
        holder.ivNetworkAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at this bind. A row bound at 4 reports 4 on every
                // tap until it is bound again.
                imgClickListener.onAddressClick(v, position);
            }
        });
        holder.ivNetworkPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgClickListener.onPhoneClick(v, position);
            }
        });
    }

    public void setOnItemImgClickListener(OnItemImgClickListener l) {
        this.imgClickListener = l;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_service_network;
    }

    /**
     * Separate from ServiceNetworkAdapter.OnItemImgClickListener despite having the same methods,
     * so a listener passed here must implement this type.
     */
    public interface OnItemImgClickListener {
        void onPhoneClick(View view, int position);

        void onAddressClick(View view, int position);
    }

    public class VH extends BaseViewHolder2 {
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

        protected VH(View rootView) {
            super(rootView);
            AutoUtils.autoSize(rootView);
            ButterKnife.bind(this, rootView);
        }
    }
}
