/*
 * Connects PaymentSuccessWebFragment's @BindView fields to the views of fragment_payment_web2, and
 * releases them later. ButterKnife.bind in the fragment's onCreateView finds this class by name
 * and runs its constructor with the inflated root; unbind is the matching teardown. Each @BindView
 * field in the fragment has one lookup here and one null-out in unbind.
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
import cn.com.solvovex.mhsc.view.customview.StatusView;

import com.tencent.smtt.sdk.WebView;

public class PaymentSuccessWebFragment_ViewBinding implements Unbinder {
  private PaymentSuccessWebFragment target;

  /**
   * All twenty-seven lookups are required. A missing id, or a view of another class, throws
   * IllegalStateException naming the quoted field, so the fragment fails to create its view rather
   * than running with a null field. The layout must therefore hold every id, including the amount
   * rows the fragment may later hide.
   */
  @UiThread
  public PaymentSuccessWebFragment_ViewBinding(PaymentSuccessWebFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // The id imageView holds a StatusView, not an ImageView, and binds to a field also named
    // imageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", StatusView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZje = Utils.findRequiredViewAsType(source, R.id.tv_zje, "field 'tvZje'", TextView.class);
    target.tvTc = Utils.findRequiredViewAsType(source, R.id.tv_tc, "field 'tvTc'", TextView.class);
    target.tvGz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tvGz'", TextView.class);
    target.tvYbfdje = Utils.findRequiredViewAsType(source, R.id.tv_ybfdje, "field 'tvYbfdje'", TextView.class);
    target.tvZf = Utils.findRequiredViewAsType(source, R.id.tv_zf, "field 'tvZf'", TextView.class);
    target.llFrame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'llFrame'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", LinearLayout.class);
    // The view must be a com.tencent.smtt.sdk.WebView rather than the platform WebView, or the
    // type check fails.
    target.wvLoadPay = Utils.findRequiredViewAsType(source, R.id.wv_load_pay, "field 'wvLoadPay'", WebView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.llTc = Utils.findRequiredViewAsType(source, R.id.ll_tc, "field 'llTc'", LinearLayout.class);
    target.llGz = Utils.findRequiredViewAsType(source, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
    target.llYbfdje = Utils.findRequiredViewAsType(source, R.id.ll_ybfdje, "field 'llYbfdje'", LinearLayout.class);
    target.llZf = Utils.findRequiredViewAsType(source, R.id.ll_zf, "field 'llZf'", LinearLayout.class);
    target.tvGzYe = Utils.findRequiredViewAsType(source, R.id.tv_gz_ye, "field 'tvGzYe'", TextView.class);
    target.llGzYe = Utils.findRequiredViewAsType(source, R.id.ll_gz_ye, "field 'llGzYe'", LinearLayout.class);
    target.llZje = Utils.findRequiredViewAsType(source, R.id.ll_zje, "field 'llZje'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSuccessWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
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
    target.llFrame = null;
    target.iv = null;
    target.tvTxt = null;
    target.txtNodata = null;
    target.wvLoadPay = null;
    target.btnSure = null;
    target.tvLeft = null;
    target.llTc = null;
    target.llGz = null;
    target.llYbfdje = null;
    target.llZf = null;
    target.tvGzYe = null;
    target.llGzYe = null;
    target.llZje = null;
  }
}
