/*
 * Wires the views of a RegBindPhoneFragment layout into that fragment's fields, and unbind clears
 * them again. The constructor finds each field's view by id in the source view and checks it
 * against the declared widget type. ivHome and ivCancle are bound as TextView, and tipTv is looked
 * up under the tv_tip id. unbind must follow construction and may run only once.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RegBindPhoneFragment_ViewBinding implements Unbinder {
  private RegBindPhoneFragment target;

  @UiThread
  public RegBindPhoneFragment_ViewBinding(RegBindPhoneFragment target, View source) {
    this.target = target;

    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // etPasswd is looked up like the other views, so the layout must contain et_passwd or binding
    // fails.
    target.etPasswd = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'etPasswd'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegBindPhoneFragment target = this.target;
    // Throwing on a null target makes a second unbind fail loudly instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields read null, the case its callbacks guard against before
    // touching btnNext or ivCancle.
    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.etPhone = null;
    target.etPasswd = null;
    target.etSmsCode = null;
    target.btnSend = null;
    target.btnNext = null;
    target.ivBack = null;
    target.tipTv = null;
  }
}
