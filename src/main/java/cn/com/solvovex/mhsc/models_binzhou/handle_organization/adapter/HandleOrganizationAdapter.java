/*
 * Feeds a RecyclerView with organization rows. onCreateViewHolder inflates the row layout with the
 * stored context, and HandleViewHolder binds its five views. onBindViewHolder writes the name,
 * phone and address and routes taps on the two icons to an OnItemImgClickListener. Unlike
 * HandleOrgAdapter, the handlers look up the row index at tap time through getAdapterPosition. The
 * list is the one passed to the constructor, so the row count follows whatever that list holds
 * when RecyclerView asks.
 */
package cn.com.solvovex.mhsc.models_binzhou.handle_organization.adapter;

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
import cn.com.solvovex.mhsc.models_binzhou.handle_organization.bean.HandleOrganizationItemBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HandleOrganizationAdapter extends RecyclerView.Adapter<HandleOrganizationAdapter.HandleViewHolder> {
/**
 * Outside the constructor, context and items are only read. getItemCount treats a null items as zero rows.
 */
private Context  context;
private List<HandleOrganizationItemBean> items;

    public HandleOrganizationAdapter() {
    }

    public HandleOrganizationAdapter(Context context, List<HandleOrganizationItemBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * One listener for all rows; the click handlers call it without a null check, so it must be
     * set before a tap.
     */
    private OnItemImgClickListener listener;

    @Override
    public void onBindViewHolder(final HandleViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, so get(position) stays inside the
        // list.
        holder.tvOrganizationName.setText(items.get(position).getName());
        holder.tvContactPhone.setText(items.get(position).getTel());
        holder.tvAddress.setText(items.get(position).getAddress());
        //打电话
        holder.ivContactPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read on each tap, so rows moved by later inserts or
                // removals report their current index; it is RecyclerView.NO_POSITION (-1) while
                // an update is still pending.
                listener.onContactPhoneClick(v, holder.getAdapterPosition());
            }
        });
        //地图定位
        holder.ivOrganizationAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddressClick(v, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public HandleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent only supplies
        // the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_handle_organization,parent,false);
        return new HandleViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // For example, a list of three items gives three rows.
        return items == null? 0:items.size();
    }

    public void setOnItemImgClickListener(OnItemImgClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemImgClickListener {
        void onContactPhoneClick(View view, int position);

        void onAddressClick(View view, int position);

    }

    public class HandleViewHolder extends RecyclerView.ViewHolder{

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
         * Scales the item view with AutoUtils, then fills the annotated fields through
         * HandleOrganizationAdapter$HandleViewHolder_ViewBinding.
         */
        public HandleViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
