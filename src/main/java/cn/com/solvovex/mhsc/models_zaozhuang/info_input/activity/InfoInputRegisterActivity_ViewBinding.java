/*
 * Connects an InfoInputRegisterActivity's title label, seven text inputs and register button to
 * views under a given root, and clears them again on unbind, which may run only once.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.info_input.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class InfoInputRegisterActivity_ViewBinding implements Unbinder {
  private InfoInputRegisterActivity target;

  /**
   * Each lookup throws if source lacks the id or the view is not of the requested class, so the
   * layout must contain all nine ids.
   */
  @UiThread
  public InfoInputRegisterActivity_ViewBinding(InfoInputRegisterActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_confirm = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'et_confirm'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_mail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'et_mail'", EditText.class);
    // btn_register is requested as a Button, matching the field's declared type in the activity.
    target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoInputRegisterActivity target = this.target;
    // A null target means unbind has already run; throwing here keeps the binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the same nine fields lets the views be released while the activity object remains.
    target.titleTv = null;
    target.et_name = null;
    target.et_id_card = null;
    target.et_account = null;
    target.et_password = null;
    target.et_confirm = null;
    target.et_phone = null;
    target.et_mail = null;
    target.btn_register = null;
  }
}
