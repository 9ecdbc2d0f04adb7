/*
 * Binds ZqRegisterActivity's view fields to views inside a source view, and sends clicks on the
 * two buttons to sendCode and sendRegister through debouncing listeners. The constructor looks up
 * each view by id and fails if one is missing or has the wrong type. unbind undoes all of this by
 * nulling the fields and detaching the listeners; it may run only once, because it clears target
 * on the first call.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ZqRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ZqRegisterActivity target;

  /**
   * Kept only so unbind can detach the send-code click listener; registerView does the same for
   * the register button.
   */
  private View sendCodeView;

  private View registerView;

  @UiThread
  public ZqRegisterActivity_ViewBinding(final ZqRegisterActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is absent or the view
    // has another type.
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_repwd = Utils.findRequiredViewAsType(source, R.id.et_repwd, "field 'et_repwd'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_register_code = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'et_register_code'", EditText.class);
    // Found once as a plain View, because it serves as both the button field and the click source;
    // it is then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_register_sendcode, "field 'btn_register_sendcode' and method 'sendCode'");
    target.btn_register_sendcode = Utils.castView(view, R.id.btn_register_sendcode, "field 'btn_register_sendcode'", Button.class);
    sendCodeView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive too quickly, so one tap leads to
    // one sendCode call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendCode();
      }
    });
    target.cb_yszc = Utils.findRequiredViewAsType(source, R.id.cb_yszc, "field 'cb_yszc'", CheckBox.class);
    target.tv_yszc = Utils.findRequiredViewAsType(source, R.id.tv_yszc, "field 'tv_yszc'", TextView.class);
    target.tv_yhxy = Utils.findRequiredViewAsType(source, R.id.tv_yhxy, "field 'tv_yhxy'", TextView.class);
    // The register button has no field on the activity, only a click handler, so its description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.btn_register_register, "method 'sendRegister'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZqRegisterActivity target = this.target;
    // A second unbind call fails here instead of quietly touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_id_card = null;
    target.et_name = null;
    target.et_pwd = null;
    target.et_repwd = null;
    target.et_phone = null;
    target.et_register_code = null;
    target.btn_register_sendcode = null;
    target.cb_yszc = null;
    target.tv_yszc = null;
    target.tv_yhxy = null;

    // Removing the listeners releases the last references from these views back to the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
