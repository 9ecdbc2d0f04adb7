/*
 * Connects RegIdentityPhoneFragment's six view fields to the views of an inflated layout, and
 * clears them again on unbind. The constructor looks up each id in source and casts it to the
 * field's widget type. unbind nulls the same fields and may run only once per binding.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RegIdentityPhoneFragment_ViewBinding implements Unbinder {
  private RegIdentityPhoneFragment target;

  @UiThread
  public RegIdentityPhoneFragment_ViewBinding(RegIdentityPhoneFragment target, View source) {
    // Kept so that unbind can detect whether it has already run.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // field name appears in that error message.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.tv_current_phone = Utils.findRequiredViewAsType(source, R.id.tv_current_phone, "field 'tv_current_phone'", TextView.class);
    target.btn_change_phone = Utils.findRequiredViewAsType(source, R.id.btn_change_phone, "field 'btn_change_phone'", Button.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegIdentityPhoneFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as spent before the fields are nulled.
    this.target = null;

    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.tv_current_phone = null;
    target.btn_change_phone = null;
    target.btn_next = null;
  }
}
