/*
 * Connects SureRegisterTimeActivity's annotated view fields to views found by id under a given
 * root, and clears them again. The constructor fills each field with Utils.findRequiredViewAsType,
 * which throws an exception naming the field when the id is absent or the view has another type. A
 * layout change must therefore keep every id and view type listed here. unbind sets the same
 * fields and the stored target to null, so a second call to unbind throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.nymph.registration.views.activity;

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

public class SureRegisterTimeActivity_ViewBinding implements Unbinder {
  /**
   * The target is non-null from construction until unbind. Afterwards null marks the bindings as
   * cleared.
   */
  private SureRegisterTimeActivity target;

  @UiThread
  public SureRegisterTimeActivity_ViewBinding(SureRegisterTimeActivity target, View source) {
    this.target = target;

    // The quoted field text is only used in the exception message when the lookup fails.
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
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.btnQuery = Utils.findRequiredViewAsType(source, R.id.btn_query, "field 'btnQuery'", Button.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SureRegisterTimeActivity target = this.target;
    // This guard makes unbind usable exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views it was bound to.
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
    target.tvNotes = null;
    target.btnQuery = null;
    target.rlContent = null;
    target.iv = null;
    target.tvNodata = null;
    target.txtNodata = null;
  }
}
