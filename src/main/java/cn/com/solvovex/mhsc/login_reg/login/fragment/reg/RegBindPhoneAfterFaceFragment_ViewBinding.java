/*
 * Connects the views of a RegBindPhoneAfterFaceFragment layout to that fragment's fields, and
 * later detaches them. The constructor looks up each view by id inside the given root view and
 * casts it to the expected widget type. unbind sets the same fields to null so the fragment stops
 * holding the views. It must run after construction and only once.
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

public class RegBindPhoneAfterFaceFragment_ViewBinding implements Unbinder {
  private RegBindPhoneAfterFaceFragment target;

  @UiThread
  public RegBindPhoneAfterFaceFragment_ViewBinding(RegBindPhoneAfterFaceFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails when the id is absent or the view has a different type;
    // the quoted field name is used in that failure message.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", Button.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegBindPhoneAfterFaceFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.etPhone = null;
    target.etSmsCode = null;
    target.btn_send = null;
    target.btn_save = null;
    target.ivBack = null;
  }
}
