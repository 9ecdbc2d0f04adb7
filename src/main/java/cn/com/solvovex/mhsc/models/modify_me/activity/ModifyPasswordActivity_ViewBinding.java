/*
 * Binds the password screen's fourteen views into fields of ModifyPasswordActivity and releases
 * them again. The constructor fills every field from the given root view, and unbind nulls the
 * same fields. The activity must therefore not use them, including keyboardView and the password
 * fields, after unbinding.
 */
package cn.com.solvovex.mhsc.models.modify_me.activity;

import android.inputmethodservice.KeyboardView;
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

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null means the bindings were already cleared.
   */
  private ModifyPasswordActivity target;

  /**
   * Must run on the UI thread. Each lookup finds a view by id inside source and casts it to the
   * field's type. If an id is missing or its view has another type, ButterKnife throws with the
   * quoted field name in the message. The layout must therefore contain all fourteen ids,
   * including include_password_progress and keyboardview.
   */
  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    target.et_old_password = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_old_password'", EditText.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    target.et_repeat_new_password = Utils.findRequiredViewAsType(source, R.id.et_repeat_new_password, "field 'et_repeat_new_password'", EditText.class);
    target.btn_modify_password = Utils.findRequiredViewAsType(source, R.id.btn_modify_password, "field 'btn_modify_password'", Button.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pwWeakIv = Utils.findRequiredViewAsType(source, R.id.iv_password_weak, "field 'pwWeakIv'", ImageView.class);
    target.pwMidIv = Utils.findRequiredViewAsType(source, R.id.iv_password_mid, "field 'pwMidIv'", ImageView.class);
    target.pwGreatIv = Utils.findRequiredViewAsType(source, R.id.iv_password_great, "field 'pwGreatIv'", ImageView.class);
    target.pwWeakTv = Utils.findRequiredViewAsType(source, R.id.tv_password_weak, "field 'pwWeakTv'", TextView.class);
    target.pwMidTv = Utils.findRequiredViewAsType(source, R.id.tv_password_mid, "field 'pwMidTv'", TextView.class);
    target.pwGreatTv = Utils.findRequiredViewAsType(source, R.id.tv_password_great, "field 'pwGreatTv'", TextView.class);
    target.include_password_progress = Utils.findRequiredViewAsType(source, R.id.include_password_progress, "field 'include_password_progress'", LinearLayout.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboardview, "field 'keyboardView'", KeyboardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // Clearing the reference before the fields makes any second call fail here, so each binding
    // can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_old_password = null;
    target.et_new_password = null;
    target.et_repeat_new_password = null;
    target.btn_modify_password = null;
    target.iv_back = null;
    target.toolbar = null;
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
