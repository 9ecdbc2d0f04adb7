/*
 * Binds the three text views of an insurance list row to the fields of the row holder, and clears
 * them on unbind. The constructor must run before unbind, and unbind can run only once.
 */
package cn.com.solvovex.mhsc.view.viewmodules.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SocialInsuranceAdapter$VH_ViewBinding implements Unbinder {
  private SocialInsuranceAdapter.VH target;

  @UiThread
  public SocialInsuranceAdapter$VH_ViewBinding(SocialInsuranceAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView, so a layout
    // change fails at bind time instead of leaving a null field.
    target.tv_insurance_content = Utils.findRequiredViewAsType(source, R.id.tv_insurance_content, "field 'tv_insurance_content'", TextView.class);
    target.tv_insurance_date = Utils.findRequiredViewAsType(source, R.id.tv_insurance_date, "field 'tv_insurance_date'", TextView.class);
    target.tv_insurance_name = Utils.findRequiredViewAsType(source, R.id.tv_insurance_name, "field 'tv_insurance_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialInsuranceAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_insurance_content = null;
    target.tv_insurance_date = null;
    target.tv_insurance_name = null;
  }
}
