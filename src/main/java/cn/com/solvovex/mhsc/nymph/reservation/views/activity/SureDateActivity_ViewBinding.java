/*
 * Wires the views of the layout given to SureDateActivity into that activity's view fields, then
 * clears them again. The constructor looks up each view by resource id in the source view, checks
 * its class and assigns it to the matching field. unbind nulls the same fields and makes this
 * binding unusable. The two lists must stay in step: a field added to one but not the other is
 * either never set or never released.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SureDateActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and a second unbind call detects
   * that.
   */
  private SureDateActivity target;

  /**
   * Must run on the UI thread, where the views live. Each lookup throws at once if the id is
   * absent from source or the view has a different class, and the message names the field. A
   * layout change therefore fails here rather than as a null later.
   */
  @UiThread
  public SureDateActivity_ViewBinding(SureDateActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvJzr = Utils.findRequiredViewAsType(source, R.id.tv_jzr, "field 'tvJzr'", TextView.class);
    target.tvJzks = Utils.findRequiredViewAsType(source, R.id.tv_jzks, "field 'tvJzks'", TextView.class);
    target.tvJzys = Utils.findRequiredViewAsType(source, R.id.tv_jzys, "field 'tvJzys'", TextView.class);
    target.tvCzlb = Utils.findRequiredViewAsType(source, R.id.tv_czlb, "field 'tvCzlb'", TextView.class);
    target.tvJzrq = Utils.findRequiredViewAsType(source, R.id.tv_jzrq, "field 'tvJzrq'", TextView.class);
    target.tvJzsd = Utils.findRequiredViewAsType(source, R.id.tv_jzsd, "field 'tvJzsd'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.llCost = Utils.findRequiredViewAsType(source, R.id.ll_cost, "field 'llCost'", LinearLayout.class);
    target.btnQuery = Utils.findRequiredViewAsType(source, R.id.btn_query, "field 'btnQuery'", Button.class);
    target.tvHasCancel = Utils.findRequiredViewAsType(source, R.id.tv_has_cancel, "field 'tvHasCancel'", TextView.class);
    // The id reads like a layout, but the field is typed ScrollView, so the view under rl_content
    // must be a ScrollView or this lookup throws.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", ScrollView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", RelativeLayout.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.btnGoPay = Utils.findRequiredViewAsType(source, R.id.btn_go_pay, "field 'btnGoPay'", Button.class);
  }

  /**
   * Subclasses that override this must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    SureDateActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer holds the activity.
    this.target = null;

    target.ivBack = null;
    target.tvLeft = null;
    target.tvHospName = null;
    target.ivMenu = null;
    target.tvMenu = null;
    target.rlToolbar = null;
    target.tvJzr = null;
    target.tvJzks = null;
    target.tvJzys = null;
    target.tvCzlb = null;
    target.tvJzrq = null;
    target.tvJzsd = null;
    target.tvCost = null;
    target.llCost = null;
    target.btnQuery = null;
    target.tvHasCancel = null;
    target.rlContent = null;
    target.iv = null;
    target.tvNodata = null;
    target.txtNodata = null;
    target.tvNotes = null;
    target.btnGoPay = null;
  }
}
