/*
 * Connects AbortSuccessWebFragment's 27 @BindView fields to views in its inflated layout and
 * releases them again. The constructor, run from ButterKnife.bind in onCreateView, looks up each
 * id under the given root and assigns the view, cast to the field's type, to the matching field;
 * unbind nulls the same 27 fields. findRequiredViewAsType throws when an id is missing or holds a
 * view of another type, so the layout must contain every one of these views. The binding keeps its
 * target only until unbind, after which a second call throws.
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

public class AbortSuccessWebFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the bindings as already
   * cleared.
   */
  private AbortSuccessWebFragment target;

  /**
   * Annotated for the UI thread since it touches views; source is the fragment's root view.
   */
  @UiThread
  public AbortSuccessWebFragment_ViewBinding(AbortSuccessWebFragment target, View source) {
    this.target = target;

    // The string argument only names the field in the exception message when the lookup fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // Cast to the custom StatusView, the type on which the fragment later calls setBackColor,
    // setForeColor and setStatus.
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
    // Cast to the WebView from com.tencent.smtt.sdk, not android.webkit; the layout view under
    // this id must be of that class.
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
    AbortSuccessWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any code that reads these fields after unbind gets null.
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
