/*
 * Assigns the three text fields of QueryOrgDrugStoreAdapter.VH from views found by id under a row
 * view, and sets them back to null on unbind, which is allowed once per instance.
 */
package cn.com.solvovex.mhsc.models_changxing.query_medic_org_drugstore.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class QueryOrgDrugStoreAdapter$VH_ViewBinding implements Unbinder {
    private QueryOrgDrugStoreAdapter.VH target;

    @UiThread
    public QueryOrgDrugStoreAdapter$VH_ViewBinding(QueryOrgDrugStoreAdapter.VH target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryOrgDrugStoreAdapter.VH target = this.target;
        // A repeated unbind throws because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.typeTv = null;
        target.addressTv = null;
    }
}
