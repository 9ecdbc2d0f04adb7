/*
 * Binds the views of PaymentWebFragment for ButterKnife. The constructor looks up every bound id
 * in the inflated layout, checks its type and stores it in the matching fragment field; unbind
 * clears the same fields and the target reference. ButterKnife.bind finds this class by its name,
 * so the class name and the fragment's field names must stay in step.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.tencent.smtt.sdk.WebView;

/**
 * Implements Unbinder, so the object returned by ButterKnife.bind can later release the views.
 */
public class PaymentWebFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PaymentWebFragment target;

  /**
   * Must run on the UI thread after the layout is inflated; source is the root view returned by
   * inflate.
   */
  @UiThread
  public PaymentWebFragment_ViewBinding(PaymentWebFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is absent or its view has
    // another type; the quoted field name is used only in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZje = Utils.findRequiredViewAsType(source, R.id.tv_zje, "field 'tvZje'", TextView.class);
    target.tvTc = Utils.findRequiredViewAsType(source, R.id.tv_tc, "field 'tvTc'", TextView.class);
    target.tvGz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tvGz'", TextView.class);
    target.tvYbfdje = Utils.findRequiredViewAsType(source, R.id.tv_ybfdje, "field 'tvYbfdje'", TextView.class);
    target.tvZf = Utils.findRequiredViewAsType(source, R.id.tv_zf, "field 'tvZf'", TextView.class);
    target.btnAbort = Utils.findRequiredViewAsType(source, R.id.btn_abort, "field 'btnAbort'", Button.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
    target.llOperator = Utils.findRequiredViewAsType(source, R.id.ll_operator, "field 'llOperator'", LinearLayout.class);
    target.llFrame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'llFrame'", NestedScrollView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", LinearLayout.class);
    // Looked up as com.tencent.smtt.sdk.WebView, matching the fragment's field type, so the layout
    // must declare that class.
    target.wvLoadPay = Utils.findRequiredViewAsType(source, R.id.wv_load_pay, "field 'wvLoadPay'", WebView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.llZje = Utils.findRequiredViewAsType(source, R.id.ll_zje, "field 'llZje'", LinearLayout.class);
    target.llTc = Utils.findRequiredViewAsType(source, R.id.ll_tc, "field 'llTc'", LinearLayout.class);
    target.llGz = Utils.findRequiredViewAsType(source, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
    target.llYbfdje = Utils.findRequiredViewAsType(source, R.id.ll_ybfdje, "field 'llYbfdje'", LinearLayout.class);
    target.llZf = Utils.findRequiredViewAsType(source, R.id.ll_zf, "field 'llZf'", LinearLayout.class);
    target.tvGzYe = Utils.findRequiredViewAsType(source, R.id.tv_gz_ye, "field 'tvGzYe'", TextView.class);
    target.llGzYe = Utils.findRequiredViewAsType(source, R.id.ll_gz_ye, "field 'llGzYe'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentWebFragment target = this.target;
    // A second call throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code that touches these fields after unbind must check for null first, as the fragment does
    // for llOperator.
    target.ivBack = null;
    target.tvLeft = null;
    target.tvHospName = null;
    target.ivMenu = null;
    target.tvMenu = null;
    target.rlToolbar = null;
    target.imageView = null;
    target.txtDesc = null;
    target.tvName = null;
    target.tvZje = null;
    target.tvTc = null;
    target.tvGz = null;
    target.tvYbfdje = null;
    target.tvZf = null;
    target.btnAbort = null;
    target.btnFinish = null;
    target.llOperator = null;
    target.llFrame = null;
    target.iv = null;
    target.tvTxt = null;
    target.txtNodata = null;
    target.wvLoadPay = null;
    target.llName = null;
    target.llZje = null;
    target.llTc = null;
    target.llGz = null;
    target.llYbfdje = null;
    target.llZf = null;
    target.tvGzYe = null;
    target.llGzYe = null;
  }
}
