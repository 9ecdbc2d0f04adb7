/*
 * Connects the five TextView fields of EmployeeBirth's holder (start date, end date, total months,
 * latest month and title) to views found by id in the row view, and clears them on unbind.
 */
package cn.com.solvovex.mhsc.models.insurance.item.summaries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EmployeeBirth$VH_ViewBinding implements Unbinder {
  private EmployeeBirth.VH target;

  @UiThread
  public EmployeeBirth$VH_ViewBinding(EmployeeBirth.VH target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row view or is not a TextView, so the
    // layout must contain all five ids.
    target.startDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startDateTv'", TextView.class);
    target.endDateTv = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'endDateTv'", TextView.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'monthTv'", TextView.class);
    target.latestMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_latest_month, "field 'latestMonthTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeBirth.VH target = this.target;
    // Nulling target before clearing the fields makes any later unbind call throw instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startDateTv = null;
    target.endDateTv = null;
    target.monthTv = null;
    target.latestMonthTv = null;
    target.titleTv = null;
  }
}
