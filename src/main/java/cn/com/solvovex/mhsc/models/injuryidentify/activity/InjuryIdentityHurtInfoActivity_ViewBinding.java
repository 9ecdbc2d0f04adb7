/*
 * Connects the injury-information screen's views to its activity. The constructor looks up
 * fourteen views in the source hierarchy by resource id, checks each against the expected widget
 * class and stores it in the same-named field of the target. unbind sets those same fields back to
 * null. The constructor needs source to already contain the inflated layout, and unbind can run
 * only once per binding.
 */
package cn.com.solvovex.mhsc.models.injuryidentify.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class InjuryIdentityHurtInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that it has already
   * run.
   */
  private InjuryIdentityHurtInfoActivity target;

  @UiThread
  public InjuryIdentityHurtInfoActivity_ViewBinding(InjuryIdentityHurtInfoActivity target,
                                                    View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted field description goes into its message. Binding therefore stops at the first
    // absent or mistyped view, and the fields after it stay unset.
    target.titleTv = Utils
        .findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'",
                                TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'",
                                                 ImageView.class);
    target.sgsjLl =
        Utils.findRequiredViewAsType(source, R.id.ll_sgsj, "field 'sgsjLl'", LinearLayout.class);
    target.sgsjTv = Utils.findRequiredViewAsType(source, R.id.tv_sgsj, "field 'sgsjTv'",
                                                 TextView.class);
    target.sgddEt = Utils
        .findRequiredViewAsType(source, R.id.et_sgdd, "field 'sgddEt'", EditText.class);
    target.sszkLl =
        Utils.findRequiredViewAsType(source, R.id.ll_sszk, "field 'sszkLl'", LinearLayout.class);
    target.sszkTv = Utils.findRequiredViewAsType(source, R.id.tv_sszk, "field 'sszkTv'",
                                                 TextView.class);
    target.zdsjLl =
        Utils.findRequiredViewAsType(source, R.id.ll_zdsj, "field 'zdsjLl'", LinearLayout.class);
    target.zdsjTv = Utils.findRequiredViewAsType(source, R.id.tv_zdsj, "field 'zdsjTv'",
                                                 TextView.class);
    target.ssbwEt = Utils
        .findRequiredViewAsType(source, R.id.et_ssbw, "field 'ssbwEt'", EditText.class);
    target.zdjlEt = Utils
        .findRequiredViewAsType(source, R.id.et_zdjl, "field 'zdjlEt'", EditText.class);
    target.gszyjgEt = Utils
        .findRequiredViewAsType(source, R.id.et_gszyjg, "field 'gszyjgEt'", EditText.class);
    target.yljzjgEt = Utils
        .findRequiredViewAsType(source, R.id.et_yljzjg, "field 'yljzjgEt'", EditText.class);
    target.nextBt =
        Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'nextBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InjuryIdentityHurtInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so that a repeated unbind hits the check above and
    // throws instead of running twice.
    this.target = null;

    // After this the activity's view fields are null, so activity code must not touch them once
    // unbinding has happened.
    target.titleTv = null;
    target.backIv = null;
    target.sgsjLl = null;
    target.sgsjTv = null;
    target.sgddEt = null;
    target.sszkLl = null;
    target.sszkTv = null;
    target.zdsjLl = null;
    target.zdsjTv = null;
    target.ssbwEt = null;
    target.zdjlEt = null;
    target.gszyjgEt = null;
    target.yljzjgEt = null;
    target.nextBt = null;
  }
}
