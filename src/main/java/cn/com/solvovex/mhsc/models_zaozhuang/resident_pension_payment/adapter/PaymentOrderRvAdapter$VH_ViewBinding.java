/*
 * Binds the five views of a payment order row from the inflated item view into the holder's
 * fields, and clears them again on unbind. The constructor fills target from source by resource
 * id, and unbind may then run once: a second call finds target null and throws.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PaymentOrderRvAdapter$VH_ViewBinding implements Unbinder {
  private PaymentOrderRvAdapter.VH target;

  @UiThread
  public PaymentOrderRvAdapter$VH_ViewBinding(PaymentOrderRvAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from source or the view is
    // not of the given class.
    target.tvJfnd = Utils.findRequiredViewAsType(source, R.id.tv_jfnd, "field 'tvJfnd'", TextView.class);
    target.tvJfdc = Utils.findRequiredViewAsType(source, R.id.tv_jfdc, "field 'tvJfdc'", TextView.class);
    target.tvGrjfje = Utils.findRequiredViewAsType(source, R.id.tv_grjfje, "field 'tvGrjfje'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rvOther'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentOrderRvAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw instead of quietly
    // running twice.
    this.target = null;

    target.tvJfnd = null;
    target.tvJfdc = null;
    target.tvGrjfje = null;
    target.tvOther = null;
    target.rvOther = null;
  }
}
