/*
 * Connects ForgetPasswordActivity's four @BindView fields to views in the given root by resource
 * id, and unbind nulls them so the activity stops holding those views. Each lookup fails with the
 * quoted field name if its view is missing from the layout.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.forget_password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'textView'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'button'", Button.class);
    target.et_idCard = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'et_idCard'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.name, "field 'et_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // unbind may run only once per binding: target is cleared here, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.button = null;
    target.et_idCard = null;
    target.et_name = null;
  }
}
