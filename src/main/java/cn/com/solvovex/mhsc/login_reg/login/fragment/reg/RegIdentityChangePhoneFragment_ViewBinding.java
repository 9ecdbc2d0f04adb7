/*
 * Assigns each annotated view field of RegIdentityChangePhoneFragment from the inflated layout,
 * and nulls those fields again on unbind. The constructor runs when the fragment calls
 * ButterKnife.bind. The quoted "field '…'" strings name the field in the error ButterKnife reports
 * when a required view is missing or cannot be cast to the requested class.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RegIdentityChangePhoneFragment_ViewBinding implements Unbinder {
  private RegIdentityChangePhoneFragment target;

  /**
   * All seven lookups are required, so the layout must contain both edit texts and both buttons
   * along with the toolbar views.
   */
  @UiThread
  public RegIdentityChangePhoneFragment_ViewBinding(RegIdentityChangePhoneFragment target,
      View source) {
    this.target = target;

    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", Button.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegIdentityChangePhoneFragment target = this.target;
    // Unbinding works only once, because the target reference is the only marker of an active
    // binding, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before the fields are cleared, so the binding keeps
    // nothing reachable afterwards.
    this.target = null;

    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.etPhone = null;
    target.etSmsCode = null;
    target.btn_send = null;
    target.btn_save = null;
  }
}
