/*
 * Fills the nine @BindView fields of ThridLoginCheckPassWdFragment from an inflated layout and
 * clears them again. The constructor looks up each id in the source view, and ButterKnife's
 * findRequiredViewAsType throws if a view is missing or of another type. unbind nulls every field
 * and refuses a second call.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.thrid_login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ThridLoginCheckPassWdFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ThridLoginCheckPassWdFragment target;

  @UiThread
  public ThridLoginCheckPassWdFragment_ViewBinding(ThridLoginCheckPassWdFragment target,
      View source) {
    this.target = target;

    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.btnCheckPhone = Utils.findRequiredViewAsType(source, R.id.btn_check_phone, "field 'btnCheckPhone'", Button.class);
    target.txtIdcardBind = Utils.findRequiredViewAsType(source, R.id.txt_idcard_bind, "field 'txtIdcardBind'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThridLoginCheckPassWdFragment target = this.target;
    // Clearing twice is treated as a lifecycle error and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field of the fragment is null, so fragment code that still runs must
    // check the fields before use.
    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.etPassword = null;
    target.btnNext = null;
    target.btnCheckPhone = null;
    target.txtIdcardBind = null;
    target.txtName = null;
    target.txtPhone = null;
  }
}
