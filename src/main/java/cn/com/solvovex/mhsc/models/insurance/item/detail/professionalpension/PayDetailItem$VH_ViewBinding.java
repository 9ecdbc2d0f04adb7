/*
 * Connects the seven TextView fields of the pay-detail row holder to views under the row layout,
 * and releases them on unbind. The constructor resolves every id at once, so the layout must
 * contain all seven, each as a TextView. Unbind is single-use: it nulls the stored target, and a
 * second call throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.professionalpension;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PayDetailItem$VH_ViewBinding implements Unbinder {
  private PayDetailItem.VH target;

  @UiThread
  public PayDetailItem$VH_ViewBinding(PayDetailItem.VH target, View source) {
    this.target = target;

    // Each lookup fails with an error that names the quoted field if the id is missing or is not a
    // TextView.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvBaseValue = Utils.findRequiredViewAsType(source, R.id.tv_base_value, "field 'tvBaseValue'", TextView.class);
    target.tvCompanyAmount = Utils.findRequiredViewAsType(source, R.id.tv_company_amount, "field 'tvCompanyAmount'", TextView.class);
    target.tvCompanyAmountVirtual = Utils.findRequiredViewAsType(source, R.id.tv_company_amount_virtual, "field 'tvCompanyAmountVirtual'", TextView.class);
    target.tvPersonalAmount = Utils.findRequiredViewAsType(source, R.id.tv_personal_amount, "field 'tvPersonalAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDetailItem.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above catches any repeated unbind.
    this.target = null;

    target.tvMonth = null;
    target.tvBaseValue = null;
    target.tvCompanyAmount = null;
    target.tvCompanyAmountVirtual = null;
    target.tvPersonalAmount = null;
    target.tvDate = null;
    target.tvReason = null;
  }
}
