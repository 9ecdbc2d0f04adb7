/*
 * Fills the three TextView fields of a PaymentOrderAdapter row holder from its item view and sets
 * them to null in unbind.
 */
package cn.com.solvovex.mhsc.models_heze.resident_payment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PaymentOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentOrderAdapter.ViewHolder target;

  @UiThread
  public PaymentOrderAdapter$ViewHolder_ViewBinding(PaymentOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if item_jmyiliaojf_ckyj lacks the id or the view is not a TextView, so
    // all three ids must stay in that layout.
    target.tvJfnd = Utils.findRequiredViewAsType(source, R.id.tv_jfnd, "field 'tvJfnd'", TextView.class);
    target.tvJfdc = Utils.findRequiredViewAsType(source, R.id.tv_jfdc, "field 'tvJfdc'", TextView.class);
    target.tvGrjfje = Utils.findRequiredViewAsType(source, R.id.tv_grjfje, "field 'tvGrjfje'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentOrderAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJfnd = null;
    target.tvJfdc = null;
    target.tvGrjfje = null;
  }
}
