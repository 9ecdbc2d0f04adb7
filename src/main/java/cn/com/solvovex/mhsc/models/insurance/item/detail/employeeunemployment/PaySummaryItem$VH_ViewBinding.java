/*
 * Wires the four TextView fields of the unemployment pay-summary row holder to views found under
 * the row layout, and clears them again on unbind. The constructor looks up each id under the
 * given source view and casts it to TextView. Unbind may be called only once: it nulls the stored
 * target, and a second call finds no target and throws.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeeunemployment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PaySummaryItem$VH_ViewBinding implements Unbinder {
  private PaySummaryItem.VH target;

  @UiThread
  public PaySummaryItem$VH_ViewBinding(PaySummaryItem.VH target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from source or
    // the view is not a TextView.
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'monthTv'", TextView.class);
    target.startEndDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_end_date, "field 'startEndDateTv'", TextView.class);
    target.companyAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_company_amount, "field 'companyAmountTv'", TextView.class);
    target.personalAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_personal_amount, "field 'personalAmountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySummaryItem.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the guard above instead of
    // running twice.
    this.target = null;

    target.monthTv = null;
    target.startEndDateTv = null;
    target.companyAmountTv = null;
    target.personalAmountTv = null;
  }
}
