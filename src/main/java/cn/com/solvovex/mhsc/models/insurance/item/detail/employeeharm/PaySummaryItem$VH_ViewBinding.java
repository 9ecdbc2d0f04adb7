/*
 * Attaches the month, date-range and amount TextViews of PaySummaryItem.VH to views found by id
 * under a root view, and nulls them out in unbind.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeeharm;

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

    // Each call throws if its id is absent from the root or names a view that is not a TextView.
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'monthTv'", TextView.class);
    target.startEndDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_end_date, "field 'startEndDateTv'", TextView.class);
    target.companyAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_company_amount, "field 'companyAmountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySummaryItem.VH target = this.target;
    // Calling unbind twice throws here, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthTv = null;
    target.startEndDateTv = null;
    target.companyAmountTv = null;
  }
}
