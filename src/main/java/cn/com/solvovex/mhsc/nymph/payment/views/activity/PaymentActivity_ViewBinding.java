/*
 * Fills each view field of PaymentActivity by looking up the required view by id in the given
 * source view and casting it to the field's type, and unbind sets all those fields back to null.
 * The constructor must run before the activity reads its view fields.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null means the bindings are already cleared.
   */
  private PaymentActivity target;

  /**
   * The quoted field name is used in the message when a view is missing or has another type.
   */
  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvPaymentList = Utils.findRequiredViewAsType(source, R.id.rv_payment_list, "field 'rvPaymentList'", RecyclerView.class);
    target.btnPayment = Utils.findRequiredViewAsType(source, R.id.btn_payment, "field 'btnPayment'", Button.class);
    target.tvPaymentCostAll = Utils.findRequiredViewAsType(source, R.id.tv_payment_cost_all, "field 'tvPaymentCostAll'", TextView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvCostLabel = Utils.findRequiredViewAsType(source, R.id.tv_cost_label, "field 'tvCostLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvPaymentList = null;
    target.btnPayment = null;
    target.tvPaymentCostAll = null;
    target.tvHospName = null;
    target.rlBottom = null;
    target.ivMenu = null;
    target.tvLeft = null;
    target.tvMenu = null;
    target.rlToolbar = null;
    target.tvCostLabel = null;
  }
}
