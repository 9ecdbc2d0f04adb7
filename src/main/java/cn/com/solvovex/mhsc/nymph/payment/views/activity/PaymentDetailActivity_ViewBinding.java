/*
 * Binds the views of the payment detail layout to fields of a PaymentDetailActivity and later
 * drops those references. The constructor looks up each id under a given root view, casts the view
 * to the field's declared widget type and stores it straight into the activity's field, so every
 * listed id must exist in that layout. unbind reverses this by clearing the same fields, and it
 * may run only once per binding object.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PaymentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; the null value is what stops a second
   * unbind.
   */
  private PaymentDetailActivity target;

  /**
   * Must run on the UI thread; source must be a root view that already contains every id looked up
   * below.
   */
  @UiThread
  public PaymentDetailActivity_ViewBinding(PaymentDetailActivity target, View source) {
    this.target = target;

    // Each lookup calls findViewById on source and casts the result. If the id is missing,
    // ButterKnife throws IllegalStateException with the quoted "field '...'" text in its message,
    // and a view of another class also fails instead of being stored. The activity's fields are
    // assigned directly, so they cannot be private.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rvPaymentList = Utils.findRequiredViewAsType(source, R.id.rv_payment_list, "field 'rvPaymentList'", RecyclerView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.tvDocNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_doc_name_label, "field 'tvDocNameLabel'", TextView.class);
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tvDocName'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    // txtNodata is bound as a RelativeLayout, while tvNodata on the line above is the TextView.
    // Changing the element type of either id in the layout needs the matching class changed here
    // too.
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", RelativeLayout.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.rlUnpay = Utils.findRequiredViewAsType(source, R.id.rl_unpay, "field 'rlUnpay'", RelativeLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // The label, name and cost fields ending in 1 come from their own ids, separate from
    // tvDocNameLabel, tvDocName and tvCost, so both sets must be present in the layout.
    target.tvDocNameLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_doc_name_label1, "field 'tvDocNameLabel1'", TextView.class);
    target.tvDocName1 = Utils.findRequiredViewAsType(source, R.id.tv_doc_name1, "field 'tvDocName1'", TextView.class);
    target.tvCost1 = Utils.findRequiredViewAsType(source, R.id.tv_cost1, "field 'tvCost1'", TextView.class);
    target.llPayed = Utils.findRequiredViewAsType(source, R.id.ll_payed, "field 'llPayed'", LinearLayout.class);
    target.llBottpm = Utils.findRequiredViewAsType(source, R.id.ll_bottpm, "field 'llBottpm'", LinearLayout.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvHerbal = Utils.findRequiredViewAsType(source, R.id.tv_herbal, "field 'tvHerbal'", TextView.class);
    target.tvHerbalNum = Utils.findRequiredViewAsType(source, R.id.tv_herbal_num, "field 'tvHerbalNum'", TextView.class);
    target.tvHerbalUsage = Utils.findRequiredViewAsType(source, R.id.tv_herbal_usage, "field 'tvHerbalUsage'", TextView.class);
    target.rlHerbal = Utils.findRequiredViewAsType(source, R.id.rl_herbal, "field 'rlHerbal'", RelativeLayout.class);
    target.tvJyxmLabel = Utils.findRequiredViewAsType(source, R.id.tv_jyxm_label, "field 'tvJyxmLabel'", TextView.class);
    target.tvJyxmValue = Utils.findRequiredViewAsType(source, R.id.tv_jyxm_value, "field 'tvJyxmValue'", TextView.class);
    target.tvSfxmLabel = Utils.findRequiredViewAsType(source, R.id.tv_sfxm_label, "field 'tvSfxmLabel'", TextView.class);
    target.tvSfxmValue = Utils.findRequiredViewAsType(source, R.id.tv_sfxm_value, "field 'tvSfxmValue'", TextView.class);
    target.llJyjc = Utils.findRequiredViewAsType(source, R.id.ll_jyjc, "field 'llJyjc'", LinearLayout.class);
    target.llCostInfo = Utils.findRequiredViewAsType(source, R.id.ll_cost_info, "field 'llCostInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentDetailActivity target = this.target;
    // A second call finds target already null and fails here with IllegalStateException instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so the guard above trips on any later call. The local
    // copy is still used to null the activity's fields.
    this.target = null;

    // This list must stay in step with the constructor: a field bound there but left out here
    // keeps its view reachable after unbind.
    target.ivBack = null;
    target.tvHospName = null;
    target.tvDept = null;
    target.tvDate = null;
    target.rvPaymentList = null;
    target.btnPay = null;
    target.tvDocNameLabel = null;
    target.tvDocName = null;
    target.tvCost = null;
    target.iv = null;
    target.tvNodata = null;
    target.txtNodata = null;
    target.tvNotes = null;
    target.rlHeader = null;
    target.rlUnpay = null;
    target.tvSign = null;
    target.tvDocNameLabel1 = null;
    target.tvDocName1 = null;
    target.tvCost1 = null;
    target.llPayed = null;
    target.llBottpm = null;
    target.ivMenu = null;
    target.tvLeft = null;
    target.tvMenu = null;
    target.rlToolbar = null;
    target.tvHerbal = null;
    target.tvHerbalNum = null;
    target.tvHerbalUsage = null;
    target.rlHerbal = null;
    target.tvJyxmLabel = null;
    target.tvJyxmValue = null;
    target.tvSfxmLabel = null;
    target.tvSfxmValue = null;
    target.llJyjc = null;
    target.llCostInfo = null;
  }
}
