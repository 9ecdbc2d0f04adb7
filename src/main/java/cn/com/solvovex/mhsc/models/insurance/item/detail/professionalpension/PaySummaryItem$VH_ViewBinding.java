/*
 * Attaches the three TextView fields of the pension pay-summary row holder to views in the row
 * layout, and clears them on unbind. Lookups run once, in the constructor, and fail with an error
 * naming the field if an id is missing. Unbind works only once, because it nulls the target and a
 * repeated call throws.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.professionalpension;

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

    target.tvPayMonth = Utils.findRequiredViewAsType(source, R.id.tv_pay_month, "field 'tvPayMonth'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySummaryItem.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayMonth = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
  }
}
