/*
 * Connects the three annotated view fields of CheckAccountActivity to views found under the given
 * root, and clears them again on unbind.
 */
package cn.com.solvovex.mhsc.models.retrieve_password_flow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CheckAccountActivity_ViewBinding implements Unbinder {
  private CheckAccountActivity target;

  @UiThread
  public CheckAccountActivity_ViewBinding(CheckAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing from the layout or
    // the view is not of the requested type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tv_title'", TextView.class);
    target.et_idCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'et_idCard'", EditText.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckAccountActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_idCard = null;
    target.btn_next = null;
  }
}
