/*
 * Looks up the target fragment's views by id in the given root view and assigns them to its
 * fields; unbind later clears those fields and the target reference.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.inputmethodservice.KeyboardView;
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

public class RegReSetPassWdFragment_ViewBinding implements Unbinder {
  private RegReSetPassWdFragment target;

  @UiThread
  public RegReSetPassWdFragment_ViewBinding(RegReSetPassWdFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the quoted
    // field name appears in that error message.
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.etPasswd = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'etPasswd'", EditText.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboardview, "field 'keyboardView'", KeyboardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegReSetPassWdFragment target = this.target;
    // A second unbind fails loudly instead of doing nothing, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from keeping references to views after it has
    // been unbound.
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.ivHome = null;
    target.ivBack = null;
    target.btnNext = null;
    target.etPasswd = null;
    target.keyboardView = null;
  }
}
