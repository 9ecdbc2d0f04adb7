/*
 * Binds the six TextViews of a JmAgedAccountFragment371721 layout to that fragment's fields and
 * clears them again. The constructor finds each id inside source, checks its type, and stores it
 * in the field of the same name. unbind nulls the fields. It works once per binding, and calling
 * it again throws.
 */
package cn.com.solvovex.mhsc.models.personal_interests.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class JmAgedAccountFragment371721_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null to mark this binding as released.
   */
  private JmAgedAccountFragment371721 target;

  @UiThread
  public JmAgedAccountFragment371721_ViewBinding(JmAgedAccountFragment371721 target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or is not a TextView. The
    // quoted string names the field in the error message.
    target.accountinfoLastPaymentMonth = Utils.findRequiredViewAsType(source, R.id.accountinfo_last_payment_month, "field 'accountinfoLastPaymentMonth'", TextView.class);
    target.accountinfoCompanyAmountIncome = Utils.findRequiredViewAsType(source, R.id.accountinfo_company_amount_income, "field 'accountinfoCompanyAmountIncome'", TextView.class);
    target.accountinfoPersonalAmountIncome = Utils.findRequiredViewAsType(source, R.id.accountinfo_personal_amount_income, "field 'accountinfoPersonalAmountIncome'", TextView.class);
    target.accountinfoFirstPaymentMonth = Utils.findRequiredViewAsType(source, R.id.accountinfo_first_payment_month, "field 'accountinfoFirstPaymentMonth'", TextView.class);
    target.empageaccountCompany = Utils.findRequiredViewAsType(source, R.id.empageaccount_company, "field 'empageaccountCompany'", TextView.class);
    target.empageaccountPerson = Utils.findRequiredViewAsType(source, R.id.empageaccount_person, "field 'empageaccountPerson'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JmAgedAccountFragment371721 target = this.target;
    // Checking target first makes a second unbind throw here, before any field is nulled again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountinfoLastPaymentMonth = null;
    target.accountinfoCompanyAmountIncome = null;
    target.accountinfoPersonalAmountIncome = null;
    target.accountinfoFirstPaymentMonth = null;
    target.empageaccountCompany = null;
    target.empageaccountPerson = null;
  }
}
