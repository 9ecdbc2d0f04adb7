/*
 * Connects the five TextViews of a PayDetailItem6105.VH row to the matching views in its inflated
 * layout, and releases them again. The constructor looks up each view by id in source and stores
 * it in the holder field of the same role. unbind clears those fields and the stored target, so
 * each binding can be unbound once.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeeretirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PayDetailItem6105$VH_ViewBinding implements Unbinder {
  private PayDetailItem6105.VH target;

  @UiThread
  public PayDetailItem6105$VH_ViewBinding(PayDetailItem6105.VH target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if tv_month is absent from source or is not a
    // TextView; the quoted field name only goes into that error message.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvBaseValue = Utils.findRequiredViewAsType(source, R.id.tv_base_value, "field 'tvBaseValue'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvRetireSubsidy = Utils.findRequiredViewAsType(source, R.id.tv_retire_subsidy, "field 'tvRetireSubsidy'", TextView.class);
    target.tvPayFlag = Utils.findRequiredViewAsType(source, R.id.tv_pay_flag, "field 'tvPayFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDetailItem6105.VH target = this.target;
    // A repeated unbind ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.tvBaseValue = null;
    target.tvPayType = null;
    target.tvRetireSubsidy = null;
    target.tvPayFlag = null;
  }
}
