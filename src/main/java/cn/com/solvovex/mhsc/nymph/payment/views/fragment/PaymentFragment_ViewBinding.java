/*
 * Binds and releases PaymentFragment's twenty-two view fields. The constructor looks up each id in
 * the given root view, checks its class and writes it straight into the fragment's package-visible
 * fields; unbind clears the stored fragment and then sets each of those fields to null. The two
 * run in that order, once each: a second unbind throws.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.tencent.smtt.sdk.WebView;

public class PaymentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; clearing it is what marks the bindings as released.
   */
  private PaymentFragment target;

  /**
   * Runs on the UI thread, as the annotation marks. Each lookup searches source for the id and
   * throws IllegalStateException quoting the description string, such as field 'ivBack', if the
   * view is absent or not of the requested class, so a layout lacking one of these ids stops
   * construction at that field.
   */
  @UiThread
  public PaymentFragment_ViewBinding(PaymentFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // ivHome and ivCancle are requested as TextView, the type their fields declare in
    // PaymentFragment.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.toolbarBank = Utils.findRequiredViewAsType(source, R.id.toolbar_bank, "field 'toolbarBank'", Toolbar.class);
    target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
    // Requests com.tencent.smtt.sdk.WebView, the class the field is declared with, not
    // android.webkit.WebView.
    target.wvDetail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wvDetail'", WebView.class);
    target.tvCostLabel = Utils.findRequiredViewAsType(source, R.id.tv_cost_label, "field 'tvCostLabel'", TextView.class);
    target.tvReimbursementLabel = Utils.findRequiredViewAsType(source, R.id.tv_reimbursement_label, "field 'tvReimbursementLabel'", TextView.class);
    target.tvReimbursement = Utils.findRequiredViewAsType(source, R.id.tv_reimbursement, "field 'tvReimbursement'", TextView.class);
    target.tvNumleftLabel = Utils.findRequiredViewAsType(source, R.id.tv_numleft_label, "field 'tvNumleftLabel'", TextView.class);
    target.tvNumleft = Utils.findRequiredViewAsType(source, R.id.tv_numleft, "field 'tvNumleft'", TextView.class);
    target.rvPayContainer = Utils.findRequiredViewAsType(source, R.id.rv_pay_container, "field 'rvPayContainer'", RecyclerView.class);
    target.tvSelfLabel = Utils.findRequiredViewAsType(source, R.id.tv_self_label, "field 'tvSelfLabel'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivPayIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'ivPayIcon'", ImageView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", LinearLayout.class);
  }

  /**
   * Marked CallSuper, so an override must call this. The target is read into a local and the field
   * cleared first, so a second call finds null and throws instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment, which can outlive its view, from holding the old view
    // tree; PaymentFragment destroys wvDetail before this runs because the field is dropped here.
    target.ivBack = null;
    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.toolbarBank = null;
    target.rlToobar = null;
    target.wvDetail = null;
    target.tvCostLabel = null;
    target.tvReimbursementLabel = null;
    target.tvReimbursement = null;
    target.tvNumleftLabel = null;
    target.tvNumleft = null;
    target.rvPayContainer = null;
    target.tvSelfLabel = null;
    target.tvCost = null;
    target.tvNum = null;
    target.ivPayIcon = null;
    target.tvPayMethod = null;
    target.btnPay = null;
    target.iv = null;
    target.tvTxt = null;
    target.txtNodata = null;
  }
}
