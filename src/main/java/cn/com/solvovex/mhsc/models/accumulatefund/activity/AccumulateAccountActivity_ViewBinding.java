/*
 * Assigns each view field of AccumulateAccountActivity from the view found under source by its id,
 * and later sets the same fields back to null. The constructor has to run before the activity
 * reads its fields, and unbind may be called only once per binding.
 */
package cn.com.solvovex.mhsc.models.accumulatefund.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;

public class AccumulateAccountActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as cleared.
     */
    private AccumulateAccountActivity target;

    @UiThread
    public AccumulateAccountActivity_ViewBinding(AccumulateAccountActivity target, View source) {
        this.target = target;

        // Each lookup uses the required variant, so a missing id fails here rather than leaving a
        // null field. The quoted name labels the field in that error.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'balanceTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusTv'", TextView.class);
        target.companyTv = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'companyTv'", TextView.class);
        target.companyCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_company_code, "field 'companyCodeTv'", TextView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'statusLayout'", LinearLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'", AutoStateLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        AccumulateAccountActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means any later unbind fails fast even though the fields
        // below are still being reset.
        this.target = null;

        // Nulling every bound field drops the activity's references to the views, so none of them
        // may be used after unbind.
        target.rv = null;
        target.balanceTv = null;
        target.statusTv = null;
        target.companyTv = null;
        target.companyCodeTv = null;
        target.statusLayout = null;
        target.stateLayout = null;
    }
}
