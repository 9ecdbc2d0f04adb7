/*
 * Binds the recharge screen's header, cardholder, amount-entry and error views from an inflated
 * layout into a RechargeFragment, and later clears them. The constructor finds each view by id and
 * writes it straight into the fragment's fields, so the fragment can use them only after this
 * object is built. unbind reverses that and may run only once.
 */
package cn.com.solvovex.mhsc.nymph.recharge.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RechargeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets this to null, which also marks the binding as
   * released.
   */
  private RechargeFragment target;

  @UiThread
  public RechargeFragment_ViewBinding(RechargeFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is not of the requested class. A layout change therefore fails at bind time rather than
    // showing up later as a null field.
    target.menuIv = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'menuIv'", ImageView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'picIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'titleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.cardIdTv = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'cardIdTv'", TextView.class);
    target.remainTv = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'remainTv'", TextView.class);
    target.countEt = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'countEt'", EditText.class);
    target.rechargeBtn = Utils.findRequiredViewAsType(source, R.id.bt_recharge, "field 'rechargeBtn'", Button.class);
    target.errTv = Utils.findRequiredViewAsType(source, R.id.tv_err, "field 'errTv'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeFragment target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to views of a layout that is being
    // torn down.
    target.menuIv = null;
    target.backIv = null;
    target.picIv = null;
    target.titleTv = null;
    target.nameTv = null;
    target.cardIdTv = null;
    target.remainTv = null;
    target.countEt = null;
    target.rechargeBtn = null;
    target.errTv = null;
    target.tvLeft = null;
    target.tvMenu = null;
    target.rlToolbar = null;
  }
}
