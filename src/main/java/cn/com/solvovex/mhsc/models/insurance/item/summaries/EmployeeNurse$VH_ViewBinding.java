/*
 * Butter Knife binding for EmployeeNurse.VH: the constructor finds five text views (start date,
 * end date, month count, latest month and title) and stores them on the holder, and unbind nulls
 * them. Every id must exist in item_summary_employee_injury, the layout EmployeeNurse uses, or
 * construction throws.
 */
package cn.com.solvovex.mhsc.models.insurance.item.summaries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EmployeeNurse$VH_ViewBinding implements Unbinder {
    private EmployeeNurse.VH target;

    @UiThread
    public EmployeeNurse$VH_ViewBinding(EmployeeNurse.VH target, View source) {
        this.target = target;
        target.startDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startDateTv'", TextView.class);
        target.endDateTv = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'endDateTv'", TextView.class);
        target.monthTv = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'monthTv'", TextView.class);
        target.latestMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_latest_month, "field 'latestMonthTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmployeeNurse.VH target = this.target;
        // Guards against a double unbind; target is nulled on the first call, so a repeat call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startDateTv = null;
        target.endDateTv = null;
        target.monthTv = null;
        target.latestMonthTv = null;
        target.titleTv = null;
    }
}
