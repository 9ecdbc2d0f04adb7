/*
 * Connects the five row views of a HandleOrganizationAdapter.HandleViewHolder to its fields and
 * clears them again. The constructor finds each view by id under source and casts it, and
 * ButterKnife throws when an id is missing or the type does not match. unbind nulls its own holder
 * reference first, then each of the five fields.
 */
package cn.com.solvovex.mhsc.models_binzhou.handle_organization.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class HandleOrganizationAdapter$HandleViewHolder_ViewBinding implements Unbinder {
    private HandleOrganizationAdapter.HandleViewHolder holder;

    @UiThread
    public HandleOrganizationAdapter$HandleViewHolder_ViewBinding(HandleOrganizationAdapter.HandleViewHolder holder, View source) {
        this.holder = holder;
        holder.tvOrganizationName = Utils.findRequiredViewAsType(source, R.id.tv_organization_name, "field 'tvOrganizationName'", TextView.class);
        holder.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
        holder.ivContactPhone = Utils.findRequiredViewAsType(source, R.id.iv_contact_phone, "field 'ivContactPhone'", ImageView.class);
        holder.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        holder.ivOrganizationAddress = Utils.findRequiredViewAsType(source, R.id.iv_organization_address, "field 'ivOrganizationAddress'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HandleOrganizationAdapter.HandleViewHolder holder = this.holder;
        // A null holder means the bindings were already cleared, so a repeated unbind fails with
        // IllegalStateException.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.tvOrganizationName = null;
        holder.tvContactPhone = null;
        holder.ivContactPhone = null;
        holder.tvAddress = null;
        holder.ivOrganizationAddress = null;
    }
}
