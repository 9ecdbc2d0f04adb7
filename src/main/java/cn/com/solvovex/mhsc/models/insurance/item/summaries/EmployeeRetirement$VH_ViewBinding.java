/*
 * Butter Knife binding for EmployeeRetirement.VH, the holder for items where retired() is false.
 * It finds six text views, including the grzhze view whose text setData may replace, and stores
 * them on the holder; unbind sets them all back to null.
 */
package cn.com.solvovex.mhsc.models.insurance.item.summaries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EmployeeRetirement$VH_ViewBinding implements Unbinder {
    private EmployeeRetirement.VH target;

    @UiThread
    public EmployeeRetirement$VH_ViewBinding(EmployeeRetirement.VH target, View source) {
        this.target = target;
        target.startDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startDateTv'", TextView.class);
        target.endDateTv = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'endDateTv'", TextView.class);
        target.monthTv = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'monthTv'", TextView.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        // On the huaiNan flavor, setData overwrites this view's text with a fixed label.
        target.tvGRZHZE = Utils.findRequiredViewAsType(source, R.id.grzhze, "field 'tvGRZHZE'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmployeeRetirement.VH target = this.target;
        // Only one unbind per binding is allowed; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startDateTv = null;
        target.endDateTv = null;
        target.monthTv = null;
        target.amountTv = null;
        target.titleTv = null;
        target.tvGRZHZE = null;
    }
}
