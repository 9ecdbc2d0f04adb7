/*
 * Binds PaymentConfirmFragment's confirm button from the inflated layout and nulls it in unbind.
 * If btn_confirm is missing or of the wrong type, the lookup fails with a message naming
 * confirbtn.
 */
package cn.com.solvovex.mhsc.view.fragment.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PaymentConfirmFragment_ViewBinding implements Unbinder {
  private PaymentConfirmFragment target;

  @UiThread
  public PaymentConfirmFragment_ViewBinding(PaymentConfirmFragment target, View source) {
    this.target = target;

    target.confirbtn = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirbtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentConfirmFragment target = this.target;
    // Only the first unbind succeeds. target is cleared right after this check, so later calls
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirbtn = null;
  }
}
