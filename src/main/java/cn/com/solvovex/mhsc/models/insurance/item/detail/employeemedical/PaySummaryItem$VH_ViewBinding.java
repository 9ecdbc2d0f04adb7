/*
 * Fills and clears the six view fields of a PaySummaryItem.VH: five TextViews and the personLl
 * row, which PaySummaryItem hides outside one flavor. Lookups are by id under the row's root view
 * and fail on a missing or mistyped view. unbind nulls every field once and throws if called
 * again.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeemedical;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PaySummaryItem$VH_ViewBinding implements Unbinder {
  private PaySummaryItem.VH target;

  @UiThread
  public PaySummaryItem$VH_ViewBinding(PaySummaryItem.VH target, View source) {
    this.target = target;

    target.monthTv = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'monthTv'", TextView.class);
    target.startEndDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_end_date, "field 'startEndDateTv'", TextView.class);
    target.companyAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_company_amount, "field 'companyAmountTv'", TextView.class);
    target.personalAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_personal_amount, "field 'personalAmountTv'", TextView.class);
    target.accountRemainTv = Utils.findRequiredViewAsType(source, R.id.tv_account_remain, "field 'accountRemainTv'", TextView.class);
    // personLl is bound as a LinearLayout, so the layout must declare ll_person with that type for
    // the lookup to succeed.
    target.personLl = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'personLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySummaryItem.VH target = this.target;
    // Nulling target here is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthTv = null;
    target.startEndDateTv = null;
    target.companyAmountTv = null;
    target.personalAmountTv = null;
    target.accountRemainTv = null;
    target.personLl = null;
  }
}
