/*
 * Binds the seven views of the phone SMS registration screen into RegGetSmsByPhoneFragment's
 * fields and releases them on unbind, in the same way for each view. A lookup fails on a missing
 * id or a wrong type, naming the field from the quoted string.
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

public class RegGetSmsByPhoneFragment_ViewBinding implements Unbinder {
  private RegGetSmsByPhoneFragment target;

  @UiThread
  public RegGetSmsByPhoneFragment_ViewBinding(RegGetSmsByPhoneFragment target, View source) {
    this.target = target;

    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    // btnSend is the button whose text and clickability the fragment's countdown updates rewrite,
    // so the layout must provide it as a Button.
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegGetSmsByPhoneFragment target = this.target;
    // Throws on a second unbind; the target reference serves as the cleared flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.etPhone = null;
    target.etSmsCode = null;
    target.btnSend = null;
    target.btnNext = null;
  }
}
