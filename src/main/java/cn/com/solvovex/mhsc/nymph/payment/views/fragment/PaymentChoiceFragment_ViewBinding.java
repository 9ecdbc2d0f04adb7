/*
 * Connects a PaymentChoiceFragment to the views of an already inflated layout. The constructor
 * looks up each view by resource id, checks its class and stores it in the matching fragment
 * field, and unbind later sets the same fields back to null. The constructor must run first,
 * unbind at most once after it, and both on the UI thread. Every field written in the constructor
 * is cleared in unbind, so a view added to one list needs a line in the other.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PaymentChoiceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are being filled. unbind sets it to null, and that null is what
   * marks the bindings as already cleared.
   */
  private PaymentChoiceFragment target;

  @UiThread
  public PaymentChoiceFragment_ViewBinding(PaymentChoiceFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field text passed here, when the id is
    // absent from source or the view is not of the requested class. A layout edit that drops or
    // retypes one of these ids therefore fails at bind time instead of leaving a null field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvTc = Utils.findRequiredViewAsType(source, R.id.tv_tc, "field 'tvTc'", TextView.class);
    target.llTc = Utils.findRequiredViewAsType(source, R.id.ll_tc, "field 'llTc'", LinearLayout.class);
    target.tvYbfdje = Utils.findRequiredViewAsType(source, R.id.tv_ybfdje, "field 'tvYbfdje'", TextView.class);
    target.llYbfdje = Utils.findRequiredViewAsType(source, R.id.ll_ybfdje, "field 'llYbfdje'", LinearLayout.class);
    target.tvGz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tvGz'", TextView.class);
    target.llGz = Utils.findRequiredViewAsType(source, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
    target.tvZf = Utils.findRequiredViewAsType(source, R.id.tv_zf, "field 'tvZf'", TextView.class);
    target.llZf = Utils.findRequiredViewAsType(source, R.id.ll_zf, "field 'llZf'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.ivHospPay = Utils.findRequiredViewAsType(source, R.id.iv_hosp_pay, "field 'ivHospPay'", ImageView.class);
    target.ivHospPaySelect = Utils.findRequiredViewAsType(source, R.id.iv_hosp_pay_select, "field 'ivHospPaySelect'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.llHospPay = Utils.findRequiredViewAsType(source, R.id.ll_hosp_pay, "field 'llHospPay'", LinearLayout.class);
    target.ivWxPay = Utils.findRequiredViewAsType(source, R.id.iv_wx_pay, "field 'ivWxPay'", ImageView.class);
    target.ivWxSelect = Utils.findRequiredViewAsType(source, R.id.iv_wx_select, "field 'ivWxSelect'", ImageView.class);
    // Cast to RelativeLayout, so the fragment field and the layout element for this id must both
    // be that type. The class argument decides the cast, not the field name.
    target.llWxPay = Utils.findRequiredViewAsType(source, R.id.ll_wx_pay, "field 'llWxPay'", RelativeLayout.class);
    target.ivAlPay = Utils.findRequiredViewAsType(source, R.id.iv_al_pay, "field 'ivAlPay'", ImageView.class);
    target.ivAlipaySelect = Utils.findRequiredViewAsType(source, R.id.iv_alipay_select, "field 'ivAlipaySelect'", ImageView.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    target.btnPayment = Utils.findRequiredViewAsType(source, R.id.btn_payment, "field 'btnPayment'", Button.class);
    target.tvCostLabel = Utils.findRequiredViewAsType(source, R.id.tv_cost_label, "field 'tvCostLabel'", TextView.class);
    target.tvPaymentCostAll = Utils.findRequiredViewAsType(source, R.id.tv_payment_cost_all, "field 'tvPaymentCostAll'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", LinearLayout.class);
    target.tvHospAccount = Utils.findRequiredViewAsType(source, R.id.tv_hosp_account, "field 'tvHospAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentChoiceFragment target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so from here on this binding holds no link to the fragment and
    // the guard above trips on any later call.
    this.target = null;

    // After these assignments the fragment's view fields are null. Fragment code that reads them
    // after unbind gets a NullPointerException rather than updating a dead view.
    target.ivBack = null;
    target.tvLeft = null;
    target.tvHospName = null;
    target.ivMenu = null;
    target.tvMenu = null;
    target.rlToolbar = null;
    target.tvTc = null;
    target.llTc = null;
    target.tvYbfdje = null;
    target.llYbfdje = null;
    target.tvGz = null;
    target.llGz = null;
    target.tvZf = null;
    target.llZf = null;
    target.tvBalance = null;
    target.llCount = null;
    target.ivHospPay = null;
    target.ivHospPaySelect = null;
    target.tvDescription = null;
    target.llHospPay = null;
    target.ivWxPay = null;
    target.ivWxSelect = null;
    target.llWxPay = null;
    target.ivAlPay = null;
    target.ivAlipaySelect = null;
    target.rlAlipay = null;
    target.btnPayment = null;
    target.tvCostLabel = null;
    target.tvPaymentCostAll = null;
    target.rlBottom = null;
    target.rlContainer = null;
    target.iv = null;
    target.tvTxt = null;
    target.txtNodata = null;
    target.tvHospAccount = null;
  }
}
