/*
 * Connects the five row views of a HandleOrgAdapter.VH to its fields and later clears them. The
 * constructor looks up each view by id under source and casts it to the field's type; ButterKnife
 * throws if an id is absent or the type differs. unbind drops the holder reference before nulling
 * the fields.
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

public class HandleOrgAdapter$VH_ViewBinding implements Unbinder {
    private HandleOrgAdapter.VH holder;

    @UiThread
    public HandleOrgAdapter$VH_ViewBinding(HandleOrgAdapter.VH holder, View source) {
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
        HandleOrgAdapter.VH holder = this.holder;
        // A null holder means unbind already ran, so a second call throws instead of passing
        // silently.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.tvOrganizationName = null;
        holder.tvContactPhone = null;
        holder.ivContactPhone = null;
        holder.tvAddress = null;
        holder.ivOrganizationAddress = null;
    }
}
