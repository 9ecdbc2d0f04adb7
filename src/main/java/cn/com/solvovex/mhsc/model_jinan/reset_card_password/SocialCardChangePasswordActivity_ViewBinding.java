/*
 * Connects the password-change activity to its layout: the constructor finds each of the nine
 * views by id in the given root and writes it into the activity's matching field, and unbind
 * clears them all again. ButterKnife.bind(this) in the activity's onCreate is what creates this
 * object.
 */
package cn.com.solvovex.mhsc.model_jinan.reset_card_password;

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

public class SocialCardChangePasswordActivity_ViewBinding implements Unbinder {
  private SocialCardChangePasswordActivity target;

  @UiThread
  public SocialCardChangePasswordActivity_ViewBinding(SocialCardChangePasswordActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with that id is missing or has another type, naming
    // the field in the message; the activity's fields are package-private so this class, in the
    // same package, can assign them.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSfz = Utils.findRequiredViewAsType(source, R.id.tv_sfz, "field 'tvSfz'", TextView.class);
    target.tvSbkh = Utils.findRequiredViewAsType(source, R.id.tv_sbkh, "field 'tvSbkh'", TextView.class);
    target.btnChangePassword = Utils.findRequiredViewAsType(source, R.id.btn_change_password, "field 'btnChangePassword'", Button.class);
    target.etYjymm = Utils.findRequiredViewAsType(source, R.id.et_yjymm, "field 'etYjymm'", EditText.class);
    target.etXjymm = Utils.findRequiredViewAsType(source, R.id.et_xjymm, "field 'etXjymm'", EditText.class);
    target.etSureXjymm = Utils.findRequiredViewAsType(source, R.id.et_sure_xjymm, "field 'etSureXjymm'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialCardChangePasswordActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.labelToolbarCenter = null;
    target.tvName = null;
    target.tvSfz = null;
    target.tvSbkh = null;
    target.btnChangePassword = null;
    target.etYjymm = null;
    target.etXjymm = null;
    target.etSureXjymm = null;
  }
}
