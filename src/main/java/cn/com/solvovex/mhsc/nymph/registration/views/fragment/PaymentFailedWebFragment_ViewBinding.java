/*
 * Connects the fields of PaymentFailedWebFragment to the views of an inflated layout, and later
 * clears them. The constructor looks up each id in the source view and assigns the typed result to
 * the matching field. unbind nulls those same fields so the fragment stops referencing the view
 * tree. Construction has to come before unbind, and each instance can be unbound only once.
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
import cn.com.solvovex.mhsc.view.customview.StatusView;

import com.tencent.smtt.sdk.WebView;

public class PaymentFailedWebFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from binding until unbinding. A null value means unbind has already run.
   */
  private PaymentFailedWebFragment target;

  @UiThread
  public PaymentFailedWebFragment_ViewBinding(PaymentFailedWebFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // The field statusView is filled from the layout id imageView, so the layout must keep that id
    // on its StatusView.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'statusView'", StatusView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.llFrame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'llFrame'", LinearLayout.class);
    target.wvLoadPay = Utils.findRequiredViewAsType(source, R.id.wv_load_pay, "field 'wvLoadPay'", WebView.class);
    target.ivWaitting = Utils.findRequiredViewAsType(source, R.id.iv_waitting, "field 'ivWaitting'", ImageView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.llaoutWaitting = Utils.findRequiredViewAsType(source, R.id.llaout_waitting, "field 'llaoutWaitting'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFailedWebFragment target = this.target;
    // A second call finds target already null and throws, so unbind cannot run twice on one
    // instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, which marks the instance as unbound
    // from this point on.
    this.target = null;

    // After these assignments every bound field of the fragment is null, so later code has to
    // check the fields before using them.
    target.ivBack = null;
    target.tvHospName = null;
    target.ivMenu = null;
    target.rlToolbar = null;
    target.statusView = null;
    target.txtDesc = null;
    target.tvDept = null;
    target.tvDoctor = null;
    target.tvTime = null;
    target.tvCost = null;
    target.llFrame = null;
    target.wvLoadPay = null;
    target.ivWaitting = null;
    target.btnSure = null;
    target.tvLeft = null;
    target.tvMenu = null;
    target.llaoutWaitting = null;
  }
}
