/*
 * ButterKnife binder for SocialSecurityCardBankActivity. The constructor, reached through
 * ButterKnife.bind in onCreate, assigns each of the six @BindView fields from the content view,
 * and unbind clears them. findRequiredViewAsType fails when an id is missing or the view has a
 * different type, so any layout change must keep these ids and types.
 */
package cn.com.solvovex.mhsc.models_zibo.social_security_card_replacement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SocialSecurityCardBankActivity_ViewBinding implements Unbinder {
  private SocialSecurityCardBankActivity target;

  @UiThread
  public SocialSecurityCardBankActivity_ViewBinding(SocialSecurityCardBankActivity target,
      View source) {
    this.target = target;

    // The quoted field name is what appears in the error raised when the view cannot be found or
    // cast.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.rlBank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    target.tvBranchesName = Utils.findRequiredViewAsType(source, R.id.tv_branches_name, "field 'tvBranchesName'", TextView.class);
    target.rlBranches = Utils.findRequiredViewAsType(source, R.id.rl_branches, "field 'rlBranches'", RelativeLayout.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialSecurityCardBankActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.tvBankName = null;
    target.labelToolbarCenter = null;
    target.rlBank = null;
    target.tvBranchesName = null;
    target.rlBranches = null;
    target.btnSure = null;
  }
}
