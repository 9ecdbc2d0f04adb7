/*
 * Butter Knife binding for EmployeeRetirement.RetiredVH, the holder used when retired() holds. The
 * constructor finds the state, payment status, payment standard, start date and title views and
 * stores them on the holder, and unbind nulls them. All ids must be present in
 * item_summary_employee_retirement_retired, the layout itemLayoutRes picks in that case.
 */
package cn.com.solvovex.mhsc.models.insurance.item.summaries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EmployeeRetirement$RetiredVH_ViewBinding implements Unbinder {
    private EmployeeRetirement.RetiredVH target;

    @UiThread
    public EmployeeRetirement$RetiredVH_ViewBinding(EmployeeRetirement.RetiredVH target, View source) {
        this.target = target;
        target.stateTv = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'stateTv'", TextView.class);
        target.giveStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_give_status, "field 'giveStatusTv'", TextView.class);
        target.giveStandardTv = Utils.findRequiredViewAsType(source, R.id.tv_give_standard, "field 'giveStandardTv'", TextView.class);
        target.startDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startDateTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmployeeRetirement.RetiredVH target = this.target;
        // Throws on a second unbind, because target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stateTv = null;
        target.giveStatusTv = null;
        target.giveStandardTv = null;
        target.startDateTv = null;
        target.titleTv = null;
    }
}
