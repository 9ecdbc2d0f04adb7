/*
 * Points SocialPaymentActivity's tvTitle and rvSocialPayment fields at views found by id inside a
 * source view, and clears both fields again in unbind.
 */
package cn.com.solvovex.mhsc.models_binzhou.social_payment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SocialPaymentActivity_ViewBinding implements Unbinder {
  private SocialPaymentActivity target;

  @UiThread
  public SocialPaymentActivity_ViewBinding(SocialPaymentActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error reported when the id is missing or the view
    // cannot be cast to the stated class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.rvSocialPayment = Utils.findRequiredViewAsType(source, R.id.rv_social_payment, "field 'rvSocialPayment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialPaymentActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvSocialPayment = null;
  }
}
