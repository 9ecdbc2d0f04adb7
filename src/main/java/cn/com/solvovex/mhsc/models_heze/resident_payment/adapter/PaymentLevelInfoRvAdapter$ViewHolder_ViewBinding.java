/*
 * Fills the four view fields of a PaymentLevelInfoRvAdapter row holder from its item view, and
 * unbind sets them back to null.
 */
package cn.com.solvovex.mhsc.models_heze.resident_payment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PaymentLevelInfoRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentLevelInfoRvAdapter.ViewHolder target;

  @UiThread
  public PaymentLevelInfoRvAdapter$ViewHolder_ViewBinding(PaymentLevelInfoRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if item_jmyljf_rv_zz lacks the id or holds a different view type. All
    // four ids must therefore stay in that row layout with these exact types.
    target.tbCheck = Utils.findRequiredViewAsType(source, R.id.tb_check, "field 'tbCheck'", ToggleButton.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvJfnd = Utils.findRequiredViewAsType(source, R.id.tv_jfnd, "field 'tvJfnd'", TextView.class);
    target.tvJfxm = Utils.findRequiredViewAsType(source, R.id.tv_jfxm, "field 'tvJfxm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentLevelInfoRvAdapter.ViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException; target is cleared before the fields so any
    // later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCheck = null;
    target.ivCheck = null;
    target.tvJfnd = null;
    target.tvJfxm = null;
  }
}
