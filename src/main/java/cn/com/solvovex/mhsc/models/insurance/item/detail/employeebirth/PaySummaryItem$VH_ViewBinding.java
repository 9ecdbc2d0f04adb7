/*
 * Binds the month, date-range and amount text views of a PaySummaryItem holder to its row layout,
 * and clears them on unbind. The constructor stores each looked-up view in the holder, and unbind
 * nulls the fields and can run successfully only once.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeebirth;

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

    // Each required lookup throws when its id is missing from source or is not a TextView.
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'monthTv'", TextView.class);
    target.startEndDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_end_date, "field 'startEndDateTv'", TextView.class);
    target.companyAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_company_amount, "field 'companyAmountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySummaryItem.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first is what makes a second unbind call throw at the null check.
    this.target = null;

    target.monthTv = null;
    target.startEndDateTv = null;
    target.companyAmountTv = null;
  }
}
