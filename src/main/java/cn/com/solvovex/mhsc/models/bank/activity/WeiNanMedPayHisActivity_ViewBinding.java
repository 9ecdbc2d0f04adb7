/*
 * Links WeiNanMedPayHisActivity's view fields to views found under a root view, and clears those
 * links again. The constructor looks up each id with Butter Knife's findRequiredViewAsType, which
 * throws if a view is missing or has another type. unbind nulls every field and drops the target,
 * so it may run only once per binding.
 */
package cn.com.solvovex.mhsc.models.bank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class WeiNanMedPayHisActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  private WeiNanMedPayHisActivity target;

  @UiThread
  public WeiNanMedPayHisActivity_ViewBinding(WeiNanMedPayHisActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.gzLlayout = Utils.findRequiredViewAsType(source, R.id.llayout_gz, "field 'gzLlayout'", LinearLayout.class);
    target.tvTsxx = Utils.findRequiredViewAsType(source, R.id.tv_tsxx, "field 'tvTsxx'", TextView.class);
    target.llTsxx = Utils.findRequiredViewAsType(source, R.id.llayout_tsxx, "field 'llTsxx'", LinearLayout.class);
    target.toolbarBank = Utils.findRequiredViewAsType(source, R.id.toolbar_bank, "field 'toolbarBank'", Toolbar.class);
    target.tvMedpayDdlsh = Utils.findRequiredViewAsType(source, R.id.tv_medpay_ddlsh, "field 'tvMedpayDdlsh'", TextView.class);
    target.tvMedpayDdlx = Utils.findRequiredViewAsType(source, R.id.tv_medpay_ddlx, "field 'tvMedpayDdlx'", TextView.class);
    target.tvMedpayKssj = Utils.findRequiredViewAsType(source, R.id.tv_medpay_kssj, "field 'tvMedpayKssj'", TextView.class);
    target.tvMedpayJysj = Utils.findRequiredViewAsType(source, R.id.tv_medpay_jysj, "field 'tvMedpayJysj'", TextView.class);
    target.tvMedpayDdzt = Utils.findRequiredViewAsType(source, R.id.tv_medpay_ddzt, "field 'tvMedpayDdzt'", TextView.class);
    target.rviewMedpayDetail = Utils.findRequiredViewAsType(source, R.id.rview_medpay_detail, "field 'rviewMedpayDetail'", RecyclerView.class);
    target.tvMedpayJfnd = Utils.findRequiredViewAsType(source, R.id.tv_medpay_jfnd, "field 'tvMedpayJfnd'", TextView.class);
    target.tvMedpayZje = Utils.findRequiredViewAsType(source, R.id.tv_medpay_zje, "field 'tvMedpayZje'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared before the views are released.
    WeiNanMedPayHisActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this runs, tvMedpayJfnd is null, which is what the activity's response callback tests
    // before touching its views.
    target.ivBack = null;
    target.labelToolbarCenter = null;
    target.gzLlayout = null;
    target.tvTsxx = null;
    target.llTsxx = null;
    target.toolbarBank = null;
    target.tvMedpayDdlsh = null;
    target.tvMedpayDdlx = null;
    target.tvMedpayKssj = null;
    target.tvMedpayJysj = null;
    target.tvMedpayDdzt = null;
    target.rviewMedpayDetail = null;
    target.tvMedpayJfnd = null;
    target.tvMedpayZje = null;
  }
}
