/*
 * Butter Knife binding for EmployeeRetirement6105.VH: the constructor finds the two text views in
 * the item view and stores them on the holder, and unbind nulls them. Both ids must exist in
 * item_summary_employee_medical_6105, the layout this item uses.
 */
package cn.com.solvovex.mhsc.models.insurance.item.summaries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EmployeeRetirement6105$VH_ViewBinding implements Unbinder {
    private EmployeeRetirement6105.VH target;

    @UiThread
    public EmployeeRetirement6105$VH_ViewBinding(EmployeeRetirement6105.VH target, View source) {
        this.target = target;
        // Throws if the id is absent from the inflated view or the view is not a TextView.
        target.tvCbxz = Utils.findRequiredViewAsType(source, R.id.tv_cbxz, "field 'tvCbxz'", TextView.class);
        target.tvCbrq = Utils.findRequiredViewAsType(source, R.id.tv_cbrq, "field 'tvCbrq'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmployeeRetirement6105.VH target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCbxz = null;
        target.tvCbrq = null;
    }
}
