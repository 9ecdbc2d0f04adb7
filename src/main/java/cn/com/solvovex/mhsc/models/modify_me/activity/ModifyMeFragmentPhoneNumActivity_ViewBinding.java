/*
 * Binds the phone-number change screen's eleven views into fields of
 * ModifyMeFragmentPhoneNumActivity and later releases them. The constructor fills every field from
 * the given root view, and unbind nulls the same fields. The activity must therefore not touch
 * these fields after unbinding.
 */
package cn.com.solvovex.mhsc.models.modify_me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ModifyMeFragmentPhoneNumActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value here means the bindings were already
   * cleared.
   */
  private ModifyMeFragmentPhoneNumActivity target;

  /**
   * Must run on the UI thread. Each lookup finds a view by id inside source and casts it to the
   * field's type. If an id is missing or its view has another type, ButterKnife throws, and the
   * quoted field name goes into that exception, so the layout must hold all eleven ids.
   */
  @UiThread
  public ModifyMeFragmentPhoneNumActivity_ViewBinding(ModifyMeFragmentPhoneNumActivity target,
      View source) {
    this.target = target;

    target.llOldPhone = Utils.findRequiredViewAsType(source, R.id.ll_old_phone_area, "field 'llOldPhone'", LinearLayout.class);
    target.etOldPhone = Utils.findRequiredViewAsType(source, R.id.et_old_phone, "field 'etOldPhone'", EditText.class);
    target.etSmsCodeOld = Utils.findRequiredViewAsType(source, R.id.et_sms_code_old, "field 'etSmsCodeOld'", EditText.class);
    target.btnSendOld = Utils.findRequiredViewAsType(source, R.id.btn_send_old, "field 'btnSendOld'", Button.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etModifyPhone = Utils.findRequiredViewAsType(source, R.id.et_modify_phone, "field 'etModifyPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'hintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyMeFragmentPhoneNumActivity target = this.target;
    // The reference is cleared before the fields, so any later call fails here and unbinding can
    // happen at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOldPhone = null;
    target.etOldPhone = null;
    target.etSmsCodeOld = null;
    target.btnSendOld = null;
    target.ivBack = null;
    target.etModifyPhone = null;
    target.etSmsCode = null;
    target.btnSend = null;
    target.btnNext = null;
    target.toolbar = null;
    target.hintTv = null;
  }
}
