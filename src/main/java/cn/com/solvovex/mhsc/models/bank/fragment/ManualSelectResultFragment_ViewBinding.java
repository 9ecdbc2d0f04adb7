/*
 * Attaches ManualSelectResultFragment's five annotated view fields to views inside an inflated
 * layout and releases them again. The constructor resolves each id under source with a type check,
 * and unbind reverses this exactly once.
 */
package cn.com.solvovex.mhsc.models.bank.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ManualSelectResultFragment_ViewBinding implements Unbinder {
  private ManualSelectResultFragment target;

  @UiThread
  public ManualSelectResultFragment_ViewBinding(ManualSelectResultFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class.
    // The quoted field name goes into that error message.
    target.btn_pay_success = Utils.findRequiredViewAsType(source, R.id.btn_pay_success, "field 'btn_pay_success'", Button.class);
    target.btn_pay_fail = Utils.findRequiredViewAsType(source, R.id.btn_pay_fail, "field 'btn_pay_fail'", Button.class);
    target.txt_tip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txt_tip'", TextView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.label_toolbar_center = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'label_toolbar_center'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualSelectResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes unbind single-use. Nulling the fields afterwards
    // stops the fragment from holding the old views.
    this.target = null;

    target.btn_pay_success = null;
    target.btn_pay_fail = null;
    target.txt_tip = null;
    target.ivHome = null;
    target.label_toolbar_center = null;
  }
}
