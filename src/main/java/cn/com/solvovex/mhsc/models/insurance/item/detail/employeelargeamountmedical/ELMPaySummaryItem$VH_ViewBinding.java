/*
 * Binds the six views of an ELMPaySummaryItem row holder to views looked up by id in the summary
 * row layout, and nulls them on unbind. The constructor sets each field once. unbind clears the
 * stored holder, so it may run only once.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeelargeamountmedical;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ELMPaySummaryItem$VH_ViewBinding implements Unbinder {
  private ELMPaySummaryItem.VH target;

  @UiThread
  public ELMPaySummaryItem$VH_ViewBinding(ELMPaySummaryItem.VH target, View source) {
    this.target = target;

    target.monthTv = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'monthTv'", TextView.class);
    target.startEndDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_end_date, "field 'startEndDateTv'", TextView.class);
    target.companyAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_company_amount, "field 'companyAmountTv'", TextView.class);
    target.personalAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_personal_amount, "field 'personalAmountTv'", TextView.class);
    target.accountRemainTv = Utils.findRequiredViewAsType(source, R.id.tv_account_remain, "field 'accountRemainTv'", TextView.class);
    // The person block is looked up as a LinearLayout so the item can hide it as a unit. A layout
    // without this id fails when the holder is created.
    target.personLl = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'personLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ELMPaySummaryItem.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws here, because the target was set to null on the first call.
    this.target = null;

    target.monthTv = null;
    target.startEndDateTv = null;
    target.companyAmountTv = null;
    target.personalAmountTv = null;
    target.accountRemainTv = null;
    target.personLl = null;
  }
}
