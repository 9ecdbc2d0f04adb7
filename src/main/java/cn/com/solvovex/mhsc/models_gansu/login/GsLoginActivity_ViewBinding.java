/*
 * Binds the six GsLoginActivity view fields to views looked up by id in a source view, and clears
 * them again on unbind. The constructor fills the fields, and unbind nulls both them and the
 * stored target.
 */
package cn.com.solvovex.mhsc.models_gansu.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class GsLoginActivity_ViewBinding implements Unbinder {
  private GsLoginActivity target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws an exception naming the field when the
   * id is missing or the view has another type.
   */
  @UiThread
  public GsLoginActivity_ViewBinding(GsLoginActivity target, View source) {
    this.target = target;

    target.label_toolbar_center = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'label_toolbar_center'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    target.et_login_account = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'et_login_account'", AutoCompleteTextView.class);
    target.hint_login_password = Utils.findRequiredViewAsType(source, R.id.hint_login_password, "field 'hint_login_password'", EditText.class);
    target.btn_login_login = Utils.findRequiredViewAsType(source, R.id.btn_login_login, "field 'btn_login_login'", Button.class);
  }

  /**
   * Clears the stored target before the fields, so a second call finds it null and throws
   * IllegalStateException instead of touching the activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    GsLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label_toolbar_center = null;
    target.iv_back = null;
    target.tv_role = null;
    target.et_login_account = null;
    target.hint_login_password = null;
    target.btn_login_login = null;
  }
}
