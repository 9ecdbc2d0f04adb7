/*
 * Fills the six view fields of a PaySummaryItem.VH from an inflated row and clears them again in
 * unbind. Five of the fields are TextViews; personLl is a LinearLayout. Each lookup throws if its
 * id is absent from source or the view has a different type. unbind nulls the stored target before
 * clearing the fields, so a second call throws instead of clearing twice.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeeretirement;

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
    target.personalTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_personal_total, "field 'personalTotalTv'", TextView.class);
    // personLl is bound as a LinearLayout because PaySummaryItem hides the whole personal-total
    // row through it.
    target.personLl = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'personLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySummaryItem.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthTv = null;
    target.startEndDateTv = null;
    target.companyAmountTv = null;
    target.personalAmountTv = null;
    target.personalTotalTv = null;
    target.personLl = null;
  }
}
