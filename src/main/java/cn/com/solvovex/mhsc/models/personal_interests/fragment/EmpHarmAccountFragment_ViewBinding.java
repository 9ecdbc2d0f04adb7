/*
 * Binds the six widgets of an EmpHarmAccountFragment layout into that fragment's fields and
 * releases them later. The constructor finds each id inside the given source view, casts it to its
 * widget type and stores it in the matching field. unbind sets those fields back to null. The
 * constructor must run on the UI thread before the fields are read, and each binding can be
 * unbound only once.
 */
package cn.com.solvovex.mhsc.models.personal_interests.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EmpHarmAccountFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private EmpHarmAccountFragment target;

  @UiThread
  public EmpHarmAccountFragment_ViewBinding(EmpHarmAccountFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or has the wrong type. The quoted field
    // description becomes part of the error message.
    target.container = Utils.findRequiredViewAsType(source, R.id.account_contain, "field 'container'", LinearLayout.class);
    target.tv_last_payment_month = Utils.findRequiredViewAsType(source, R.id.accountinfo_last_payment_month, "field 'tv_last_payment_month'", TextView.class);
    target.tv_company_amount_income = Utils.findRequiredViewAsType(source, R.id.accountinfo_company_amount_income, "field 'tv_company_amount_income'", TextView.class);
    target.tv_personal_amount_income = Utils.findRequiredViewAsType(source, R.id.accountinfo_personal_amount_income, "field 'tv_personal_amount_income'", TextView.class);
    target.tv_first_payment_month = Utils.findRequiredViewAsType(source, R.id.accountinfo_first_payment_month, "field 'tv_first_payment_month'", TextView.class);
    target.tv_payment_month = Utils.findRequiredViewAsType(source, R.id.accountinfo_payment_month, "field 'tv_payment_month'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmpHarmAccountFragment target = this.target;
    // Checking and clearing target before touching the fields makes a repeated unbind fail here
    // instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tv_last_payment_month = null;
    target.tv_company_amount_income = null;
    target.tv_personal_amount_income = null;
    target.tv_first_payment_month = null;
    target.tv_payment_month = null;
  }
}
