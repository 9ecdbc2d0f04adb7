/*
 * Connects a ServiceNetworkAdapter.SearchNetworkVH to its row view. The constructor finds eight
 * views of the item layout by id and stores them in the holder's fields, and unbind nulls them
 * again. The ButterKnife.bind call in the holder's constructor creates this binding.
 */
package cn.com.solvovex.mhsc.models_binzhou.service_network.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ServiceNetworkAdapter$SearchNetworkVH_ViewBinding implements Unbinder {
    private ServiceNetworkAdapter.SearchNetworkVH holder;

    /**
     * Every lookup throws IllegalStateException naming the quoted field if the id is missing or
     * the view has another class, so the row layout must hold all eight ids with these types.
     */
    @UiThread
    public ServiceNetworkAdapter$SearchNetworkVH_ViewBinding(ServiceNetworkAdapter.SearchNetworkVH holder, View source) {
        this.holder = holder;

        holder.tvNetworkName = Utils.findRequiredViewAsType(source, R.id.tv_network_name, "field 'tvNetworkName'", TextView.class);
        holder.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
        holder.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
        holder.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        holder.tvNetworkDepartment = Utils.findRequiredViewAsType(source, R.id.tv_network_department, "field 'tvNetworkDepartment'", TextView.class);
        holder.tvNetworkArea = Utils.findRequiredViewAsType(source, R.id.tv_network_area, "field 'tvNetworkArea'", TextView.class);
        holder.ivNetworkPhone = Utils.findRequiredViewAsType(source, R.id.iv_network_phone, "field 'ivNetworkPhone'", ImageView.class);
        holder.ivNetworkAddress = Utils.findRequiredViewAsType(source, R.id.iv_network_address, "field 'ivNetworkAddress'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceNetworkAdapter.SearchNetworkVH holder = this.holder;
        // A second unbind on the same binding throws, because the holder reference was already set
        // to null by the first call.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        // After this the holder's view fields are null, so writing row data into this holder fails
        // until a new binding fills them again.
        holder.tvNetworkName = null;
        holder.tvContact = null;
        holder.tvContactPhone = null;
        holder.tvAddress = null;
        holder.tvNetworkDepartment = null;
        holder.tvNetworkArea = null;
        holder.ivNetworkPhone = null;
        holder.ivNetworkAddress = null;
    }
}
