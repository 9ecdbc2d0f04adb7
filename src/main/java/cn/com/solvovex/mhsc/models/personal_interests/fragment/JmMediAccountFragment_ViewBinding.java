/*
 * Fills JmMediAccountFragment's three TextView fields by id from a given root view and sets them
 * back to null on unbind.
 */
package cn.com.solvovex.mhsc.models.personal_interests.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class JmMediAccountFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, and a null value marks the bindings as already cleared.
   */
  private JmMediAccountFragment target;

  @UiThread
  public JmMediAccountFragment_ViewBinding(JmMediAccountFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not a TextView, and the quoted field
    // name appears in that error.
    target.tv_first_payment_month = Utils.findRequiredViewAsType(source, R.id.accountinfo_first_payment_month, "field 'tv_first_payment_month'", TextView.class);
    target.tv_last_payment_month = Utils.findRequiredViewAsType(source, R.id.accountinfo_last_payment_month, "field 'tv_last_payment_month'", TextView.class);
    target.tv_personal_amount_income = Utils.findRequiredViewAsType(source, R.id.accountinfo_personal_amount_income, "field 'tv_personal_amount_income'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    JmMediAccountFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_first_payment_month = null;
    target.tv_last_payment_month = null;
    target.tv_personal_amount_income = null;
  }
}
