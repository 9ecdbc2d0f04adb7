/*
 * Connects a PaymentFailedWebFragment to its inflated layout. The constructor finds each view by
 * resource id, checks its class and writes it into the fragment's field, and unbind nulls those
 * fields again. It covers every @BindView field the fragment declares, though in a different
 * order. Adding, removing or retyping one there therefore needs the matching line in both methods
 * here.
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

public class PaymentFailedWebFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on that to reject a second call.
   */
  private PaymentFailedWebFragment target;

  @UiThread
  public PaymentFailedWebFragment_ViewBinding(PaymentFailedWebFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, raises IllegalStateException naming the field text
    // given here, so layout mistakes surface at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // The layout element for this id must be the custom StatusView, because the fragment calls
    // setStatus on it right after binding.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", StatusView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZje = Utils.findRequiredViewAsType(source, R.id.tv_zje, "field 'tvZje'", TextView.class);
    target.tvTc = Utils.findRequiredViewAsType(source, R.id.tv_tc, "field 'tvTc'", TextView.class);
    target.tvGz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tvGz'", TextView.class);
    target.tvYbfdje = Utils.findRequiredViewAsType(source, R.id.tv_ybfdje, "field 'tvYbfdje'", TextView.class);
    target.tvZf = Utils.findRequiredViewAsType(source, R.id.tv_zf, "field 'tvZf'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.llFrame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'llFrame'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", LinearLayout.class);
    // Cast to the com.tencent.smtt.sdk WebView rather than the android.webkit one, so the layout
    // must declare that class.
    target.wvLoadPay = Utils.findRequiredViewAsType(source, R.id.wv_load_pay, "field 'wvLoadPay'", WebView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.llTc = Utils.findRequiredViewAsType(source, R.id.ll_tc, "field 'llTc'", LinearLayout.class);
    target.llGz = Utils.findRequiredViewAsType(source, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
    target.tvGzYe = Utils.findRequiredViewAsType(source, R.id.tv_gz_ye, "field 'tvGzYe'", TextView.class);
    target.llGzYe = Utils.findRequiredViewAsType(source, R.id.ll_gz_ye, "field 'llGzYe'", LinearLayout.class);
    target.llYbfdje = Utils.findRequiredViewAsType(source, R.id.ll_ybfdje, "field 'llYbfdje'", LinearLayout.class);
    target.llZf = Utils.findRequiredViewAsType(source, R.id.ll_zf, "field 'llZf'", LinearLayout.class);
    target.llZje = Utils.findRequiredViewAsType(source, R.id.ll_zje, "field 'llZje'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFailedWebFragment target = this.target;
    // A second call finds target already null and fails here.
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
    target.btnSure = null;
    target.llFrame = null;
    target.iv = null;
    target.tvTxt = null;
    target.txtNodata = null;
    target.wvLoadPay = null;
    target.tvLeft = null;
    target.llTc = null;
    target.llGz = null;
    target.tvGzYe = null;
    target.llGzYe = null;
    target.llYbfdje = null;
    target.llZf = null;
    target.llZje = null;
  }
}
