/*
 * Fills the four view fields of a PaymentLevelRvAdapter row holder from its item view and clears
 * them again in unbind.
 */
package cn.com.solvovex.mhsc.models_heze.resident_payment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PaymentLevelRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentLevelRvAdapter.ViewHolder target;

  @UiThread
  public PaymentLevelRvAdapter$ViewHolder_ViewBinding(PaymentLevelRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if item_payment_rv lacks the id or holds another view type.
    // fl_container must be a FrameLayout, since the adapter sets its background and click
    // listener.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.tvDcmc = Utils.findRequiredViewAsType(source, R.id.tv_dcmc, "field 'tvDcmc'", TextView.class);
    target.tvDcje = Utils.findRequiredViewAsType(source, R.id.tv_dcje, "field 'tvDcje'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentLevelRvAdapter.ViewHolder target = this.target;
    // A second unbind throws; target is nulled before the fields so this check catches every
    // repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.tvDcmc = null;
    target.tvDcje = null;
    target.ivSelected = null;
  }
}
