/*
 * Butter Knife binding for EmployeeMedical6105.VH: the constructor finds the two text views in the
 * item view and stores them on the holder, and unbind clears them again. The constructor must run
 * before unbind, and unbind may run only once.
 */
package cn.com.solvovex.mhsc.models.insurance.item.summaries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EmployeeMedical6105$VH_ViewBinding implements Unbinder {
    private EmployeeMedical6105.VH target;

    @UiThread
    public EmployeeMedical6105$VH_ViewBinding(EmployeeMedical6105.VH target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the view lacks this id or the view is not a TextView,
        // so the layout returned by itemLayoutRes must hold both ids.
        target.tvCbxz = Utils.findRequiredViewAsType(source, R.id.tv_cbxz, "field 'tvCbxz'", TextView.class);
        target.tvCbrq = Utils.findRequiredViewAsType(source, R.id.tv_cbrq, "field 'tvCbrq'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmployeeMedical6105.VH target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCbxz = null;
        target.tvCbrq = null;
    }
}
