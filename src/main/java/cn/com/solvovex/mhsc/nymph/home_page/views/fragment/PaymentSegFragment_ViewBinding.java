/*
 * Binds PaymentSegFragment's rvPaymentList to the view with the matching id in a source view and
 * nulls it again on unbind; calling unbind a second time throws.
 */
package cn.com.solvovex.mhsc.nymph.home_page.views.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PaymentSegFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private PaymentSegFragment target;

  @UiThread
  public PaymentSegFragment_ViewBinding(PaymentSegFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is absent or is not a RecyclerView.
    target.rvPaymentList = Utils.findRequiredViewAsType(source, R.id.rv_payment_list, "field 'rvPaymentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSegFragment target = this.target;
    // The first unbind has already nulled target, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPaymentList = null;
  }
}
