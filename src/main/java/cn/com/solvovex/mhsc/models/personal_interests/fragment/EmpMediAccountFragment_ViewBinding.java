/*
 * Binds the eight widgets of an EmpMediAccountFragment layout to that fragment's annotated fields
 * and releases them. The constructor looks up each id inside source, casts it, and assigns it to
 * the field of the same name. unbind nulls all eight fields. It must be called exactly once per
 * binding, because a second call throws.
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

public class EmpMediAccountFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. Setting it to null in unbind marks the binding as
   * released.
   */
  private EmpMediAccountFragment target;

  @UiThread
  public EmpMediAccountFragment_ViewBinding(EmpMediAccountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or has the wrong widget type.
    // The quoted description names the field in the message.
    target.container = Utils.findRequiredViewAsType(source, R.id.account_contain, "field 'container'", LinearLayout.class);
    target.tv_last_payment_month = Utils.findRequiredViewAsType(source, R.id.accountinfo_last_payment_month, "field 'tv_last_payment_month'", TextView.class);
    target.tv_company_amount_income = Utils.findRequiredViewAsType(source, R.id.accountinfo_company_amount_income, "field 'tv_company_amount_income'", TextView.class);
    target.tv_personal_amount_income = Utils.findRequiredViewAsType(source, R.id.accountinfo_personal_amount_income, "field 'tv_personal_amount_income'", TextView.class);
    target.tv_first_payment_month = Utils.findRequiredViewAsType(source, R.id.accountinfo_first_payment_month, "field 'tv_first_payment_month'", TextView.class);
    target.tv_payment_month = Utils.findRequiredViewAsType(source, R.id.accountinfo_payment_month, "field 'tv_payment_month'", TextView.class);
    // These two ids are only required here. A layout without them makes construction throw before
    // any later field is assigned.
    target.empageaccountCompany = Utils.findRequiredViewAsType(source, R.id.empageaccount_company, "field 'empageaccountCompany'", TextView.class);
    target.empageaccountPerson = Utils.findRequiredViewAsType(source, R.id.empageaccount_person, "field 'empageaccountPerson'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmpMediAccountFragment target = this.target;
    // Clearing target before the fields means a second call stops here with an exception. It
    // cannot touch a fragment that has since been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tv_last_payment_month = null;
    target.tv_company_amount_income = null;
    target.tv_personal_amount_income = null;
    target.tv_first_payment_month = null;
    target.tv_payment_month = null;
    target.empageaccountCompany = null;
    target.empageaccountPerson = null;
  }
}
