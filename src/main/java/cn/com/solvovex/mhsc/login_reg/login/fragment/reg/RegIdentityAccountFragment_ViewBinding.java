/*
 * Assigns each annotated view field of RegIdentityAccountFragment from the inflated layout, and
 * nulls those fields again on unbind. The constructor runs when the fragment calls
 * ButterKnife.bind. The quoted "field '…'" strings name the field in the error ButterKnife reports
 * when a required view is absent or of the wrong class.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RegIdentityAccountFragment_ViewBinding implements Unbinder {
  private RegIdentityAccountFragment target;

  /**
   * All seven lookups are required, so the layout must provide every id, including et_name,
   * tv_input_info and tv_e_account.
   */
  @UiThread
  public RegIdentityAccountFragment_ViewBinding(RegIdentityAccountFragment target, View source) {
    this.target = target;

    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.tvInputInfo = Utils.findRequiredViewAsType(source, R.id.tv_input_info, "field 'tvInputInfo'", TextView.class);
    target.tvEAccount = Utils.findRequiredViewAsType(source, R.id.tv_e_account, "field 'tvEAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegIdentityAccountFragment target = this.target;
    // Unbinding is allowed once; after target is cleared, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is released first, and then each view field is set back to null so
    // the fragment no longer holds the old views.
    this.target = null;

    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.et_name = null;
    target.btn_next = null;
    target.tvInputInfo = null;
    target.tvEAccount = null;
  }
}
