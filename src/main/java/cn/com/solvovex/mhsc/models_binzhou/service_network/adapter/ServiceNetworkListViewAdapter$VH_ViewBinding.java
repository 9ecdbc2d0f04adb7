/*
 * Connects a ServiceNetworkListViewAdapter.VH to its row view. It finds the same eight ids as the
 * RecyclerView holder's binding and stores them in the VH's fields, and unbind nulls them again.
 * The ButterKnife.bind call in the VH constructor creates this binding.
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

public class ServiceNetworkListViewAdapter$VH_ViewBinding implements Unbinder {
    private ServiceNetworkListViewAdapter.VH holder;

    /**
     * Any id missing from source, or a view of another class, throws IllegalStateException whose
     * message names the quoted field. The row layout must contain all eight.
     */
    @UiThread
    public ServiceNetworkListViewAdapter$VH_ViewBinding(ServiceNetworkListViewAdapter.VH holder, View source) {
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
        // The holder reference doubles as the bound flag. Null means unbind already ran, and a
        // second call throws.
        ServiceNetworkListViewAdapter.VH holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        // Clears the holder's view fields so the holder no longer keeps the row's views reachable.
        // A later bind into it would find null fields.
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
