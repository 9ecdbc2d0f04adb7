/*
 * Shows organization rows with a name, a phone number and an address through the project's
 * BaseListAdapter, which calls getLayoutId, createViewHolder and bindItem. VH binds its view
 * fields when it is built. bindItem fills the three texts and gives the phone and address icons
 * click handlers. The handlers pass the tapped view and row index to the one
 * OnItemImgClickListener given through setOnItemImgClickListener. That listener must be set before
 * any icon is tapped, because the handlers call it directly.
 */
package cn.com.solvovex.mhsc.models_binzhou.handle_organization.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.BaseListAdapter;
import cn.com.solvovex.mhsc.base.BaseViewHolder2;
import cn.com.solvovex.mhsc.models_binzhou.handle_organization.bean.HandleOrganizationItemBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HandleOrgAdapter extends BaseListAdapter<HandleOrganizationItemBean, HandleOrgAdapter.VH> {

    /**
     * Shared by every row's click handlers and replaced whenever the setter is called.
     */
    private OnItemImgClickListener listener;

    public HandleOrgAdapter(BaseActivity context, List<HandleOrganizationItemBean> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_handle_organization;
    }

    @Override
    protected VH createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    protected void bindItem(VH holder, HandleOrganizationItemBean itemBean, int position) {
        // Each text is read from the adapter's items list at the bound position.
        holder.tvOrganizationName.setText(items.get(position).getName());
        holder.tvContactPhone.setText(items.get(position).getTel());
        holder.tvAddress.setText(items.get(position).getAddress());
        holder.ivContactPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, so the callback gets the index from
                // the last bind, not from the moment of the tap.
                listener.onContactPhoneClick(v, position);
            }
        });

        holder.ivOrganizationAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddressClick(v, position);
            }
        });

    }

    public void setOnItemImgClickListener(OnItemImgClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the tapped icon view and the row index from bindItem.
     */
    public interface OnItemImgClickListener {
        void onContactPhoneClick(View view, int position);

        void onAddressClick(View view, int position);

    }

    public class VH extends BaseViewHolder2 {


        @BindView(R.id.tv_organization_name)
        TextView tvOrganizationName;
        @BindView(R.id.tv_contact_phone)
        TextView tvContactPhone;
        @BindView(R.id.iv_contact_phone)
        ImageView ivContactPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_organization_address)
        ImageView ivOrganizationAddress;


        /**
         * Scales the row with AutoUtils, then lets ButterKnife fill the annotated fields through
         * HandleOrgAdapter$VH_ViewBinding.
         */
        protected VH(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
