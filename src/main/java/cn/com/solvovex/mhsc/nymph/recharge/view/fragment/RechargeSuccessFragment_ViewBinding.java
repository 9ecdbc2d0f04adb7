/*
 * Connects the views of the recharge result layout to the matching fields of a
 * RechargeSuccessFragment, and later disconnects them. The constructor looks up each required view
 * by id in source, checks its type and assigns it to the fragment. unbind clears each of those
 * fields and the back-reference, and is valid only once per instance.
 */
package cn.com.solvovex.mhsc.nymph.recharge.view.fragment;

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

public class RechargeSuccessFragment_ViewBinding implements Unbinder {
  /**
   * Not null while bound; unbind sets it to null, which is how a second call is detected.
   */
  private RechargeSuccessFragment target;

  @UiThread
  public RechargeSuccessFragment_ViewBinding(RechargeSuccessFragment target, View source) {
    this.target = target;

    // The id imageView resolves to a StatusView here, so the layout element with that id must be
    // that custom class or the bind fails.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'statusView'", StatusView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.llFrame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'llFrame'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", LinearLayout.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTv'", TextView.class);
    target.balanceNowTv = Utils.findRequiredViewAsType(source, R.id.txt_balance_now, "field 'balanceNowTv'", TextView.class);
    target.countLayout = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'countLayout'", LinearLayout.class);
    target.balanceNowLayout = Utils.findRequiredViewAsType(source, R.id.ll_balance_now, "field 'balanceNowLayout'", LinearLayout.class);
    target.confirmBt = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'confirmBt'", Button.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    // This web view is the com.tencent.smtt.sdk class, not android.webkit, and the layout must
    // declare that class for the type check to pass.
    target.wvLoadPay = Utils.findRequiredViewAsType(source, R.id.wv_load_pay, "field 'wvLoadPay'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local first lets the fields be cleared through it after this.target is reset.
    RechargeSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the destroyed view hierarchy be garbage-collected even while
    // the fragment instance itself remains.
    target.statusView = null;
    target.ivBack = null;
    target.tvHospName = null;
    target.ivMenu = null;
    target.rlToolbar = null;
    target.txtDesc = null;
    target.llFrame = null;
    target.iv = null;
    target.tvTxt = null;
    target.txtNodata = null;
    target.countTv = null;
    target.balanceNowTv = null;
    target.countLayout = null;
    target.balanceNowLayout = null;
    target.confirmBt = null;
    target.tvLeft = null;
    target.tvMenu = null;
    target.wvLoadPay = null;
  }
}
