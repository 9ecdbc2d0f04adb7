/*
 * Connects a RegisterChoiceFragment's view fields to views found in an inflated layout and
 * releases them again. The constructor looks up each id in source and assigns the result to the
 * matching field. unbind drops the link to the fragment and sets the same fields back to null.
 * ButterKnife.bind creates it for the fragment, which keeps it as its Unbinder and calls unbind
 * from onDestroyView.
 */
package cn.com.solvovex.mhsc.nymph.registration.views.fragment;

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

public class RegisterChoiceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null after unbind, which marks the binding as
   * spent.
   */
  private RegisterChoiceFragment target;

  /**
   * Must run on the UI thread with the inflated root as source, after the layout exists and before
   * the fragment uses any bound field.
   */
  @UiThread
  public RegisterChoiceFragment_ViewBinding(RegisterChoiceFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing from source or the view is not of
    // the given class; the quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.ivHospPay = Utils.findRequiredViewAsType(source, R.id.iv_hosp_pay, "field 'ivHospPay'", ImageView.class);
    target.ivHospPaySelect = Utils.findRequiredViewAsType(source, R.id.iv_hosp_pay_select, "field 'ivHospPaySelect'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.llHospPay = Utils.findRequiredViewAsType(source, R.id.ll_hosp_pay, "field 'llHospPay'", LinearLayout.class);
    target.ivWxPay = Utils.findRequiredViewAsType(source, R.id.iv_wx_pay, "field 'ivWxPay'", ImageView.class);
    target.ivWxSelect = Utils.findRequiredViewAsType(source, R.id.iv_wx_select, "field 'ivWxSelect'", ImageView.class);
    target.llWxPay = Utils.findRequiredViewAsType(source, R.id.ll_wx_pay, "field 'llWxPay'", RelativeLayout.class);
    target.ivAlPay = Utils.findRequiredViewAsType(source, R.id.iv_al_pay, "field 'ivAlPay'", ImageView.class);
    target.ivAlipaySelect = Utils.findRequiredViewAsType(source, R.id.iv_alipay_select, "field 'ivAlipaySelect'", ImageView.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    target.btnPayment = Utils.findRequiredViewAsType(source, R.id.btn_payment, "field 'btnPayment'", Button.class);
    target.tvCostLabel = Utils.findRequiredViewAsType(source, R.id.tv_cost_label, "field 'tvCostLabel'", TextView.class);
    target.tvPaymentCostAll = Utils.findRequiredViewAsType(source, R.id.tv_payment_cost_all, "field 'tvPaymentCostAll'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterChoiceFragment target = this.target;
    // A second call throws, so the binding can be released only once; the fragment guards against
    // this by nulling its unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field keeps the fragment from holding on to views once its view hierarchy is
    // gone.
    target.ivBack = null;
    target.tvLeft = null;
    target.tvHospName = null;
    target.ivMenu = null;
    target.tvMenu = null;
    target.rlToolbar = null;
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
  }
}
