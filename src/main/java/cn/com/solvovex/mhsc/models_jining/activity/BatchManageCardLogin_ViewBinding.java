/*
 * Assigns the four @BindView fields of BatchManageCardLogin from the source view by id, checking
 * each view's type, and sets them back to null on unbind. The quoted field names only label the
 * error raised when a view is missing or of the wrong type.
 */
package cn.com.solvovex.mhsc.models_jining.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BatchManageCardLogin_ViewBinding implements Unbinder {
  private BatchManageCardLogin target;

  @UiThread
  public BatchManageCardLogin_ViewBinding(BatchManageCardLogin target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleView'", TextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'phoneView'", AutoCompleteTextView.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'passwordView'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchManageCardLogin target = this.target;
    // A second unbind throws, because the first call nulls target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // released.
    target.titleView = null;
    target.phoneView = null;
    target.passwordView = null;
    target.btnLogin = null;
  }
}
