/*
 * Wires the views of a registration form into a RegCheckIdNameZZFragment and releases them again
 * under the ButterKnife Unbinder contract. The constructor resolves twenty views by id from the
 * inflated layout and stores each in a field of the fragment. unbind nulls the same twenty fields
 * and drops its own reference. One binding is created per inflated view and unbound once, on the
 * UI thread.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RegCheckIdNameZZFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from construction until the first unbind,
   * and its being null is what marks the binding as cleared.
   */
  private RegCheckIdNameZZFragment target;

  @UiThread
  public RegCheckIdNameZZFragment_ViewBinding(RegCheckIdNameZZFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to match the given class. The
    // quoted string names the field in the failure message, so a layout missing any of these ids
    // fails at binding instead of leaving a null field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.idEt = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'idEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", EditText.class);
    target.confirmEt = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'confirmEt'", EditText.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'cancelTv'", TextView.class);
    target.nextBt = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'nextBt'", Button.class);
    target.showIv = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'showIv'", ImageView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    target.cb_yszc = Utils.findRequiredViewAsType(source, R.id.cb_yszc, "field 'cb_yszc'", CheckBox.class);
    target.tv_yhxy = Utils.findRequiredViewAsType(source, R.id.tv_yhxy, "field 'tv_yhxy'", TextView.class);
    target.tv_yszc = Utils.findRequiredViewAsType(source, R.id.tv_yszc, "field 'tv_yszc'", TextView.class);
    target.pwWeakIv = Utils.findRequiredViewAsType(source, R.id.iv_password_weak, "field 'pwWeakIv'", ImageView.class);
    target.pwMidIv = Utils.findRequiredViewAsType(source, R.id.iv_password_mid, "field 'pwMidIv'", ImageView.class);
    target.pwGreatIv = Utils.findRequiredViewAsType(source, R.id.iv_password_great, "field 'pwGreatIv'", ImageView.class);
    target.pwWeakTv = Utils.findRequiredViewAsType(source, R.id.tv_password_weak, "field 'pwWeakTv'", TextView.class);
    target.pwMidTv = Utils.findRequiredViewAsType(source, R.id.tv_password_mid, "field 'pwMidTv'", TextView.class);
    target.pwGreatTv = Utils.findRequiredViewAsType(source, R.id.tv_password_great, "field 'pwGreatTv'", TextView.class);
    // include_password_progress is cast to LinearLayout, so the view with that id must be a
    // LinearLayout or a subclass of it.
    target.include_password_progress = Utils.findRequiredViewAsType(source, R.id.include_password_progress, "field 'include_password_progress'", LinearLayout.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboardview, "field 'keyboardView'", KeyboardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegCheckIdNameZZFragment target = this.target;
    // A second unbind call throws here, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the fragment drop its references to the old view tree. This list
    // must match the constructor's assignments one for one.
    target.titleTv = null;
    target.idEt = null;
    target.nameEt = null;
    target.passwordEt = null;
    target.confirmEt = null;
    target.cancelTv = null;
    target.nextBt = null;
    target.showIv = null;
    target.backIv = null;
    target.cb_yszc = null;
    target.tv_yhxy = null;
    target.tv_yszc = null;
    target.pwWeakIv = null;
    target.pwMidIv = null;
    target.pwGreatIv = null;
    target.pwWeakTv = null;
    target.pwMidTv = null;
    target.pwGreatTv = null;
    target.include_password_progress = null;
    target.keyboardView = null;
  }
}
