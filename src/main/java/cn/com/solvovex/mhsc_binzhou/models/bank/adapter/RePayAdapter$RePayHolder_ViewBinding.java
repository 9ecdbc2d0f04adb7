/*
 * Binds the three text views and the divider of a RePayAdapter row holder, found in the row view
 * by id, and unbind clears them. RePayAdapter's onBindViewHolder writes to the fields filled here,
 * so each row layout must contain all four ids or the lookup throws.
 */
package cn.com.solvovex.mhsc_binzhou.models.bank.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc_binzhou.R;

public class RePayAdapter$RePayHolder_ViewBinding implements Unbinder {
  private RePayAdapter.RePayHolder target;

  @UiThread
  public RePayAdapter$RePayHolder_ViewBinding(RePayAdapter.RePayHolder target, View source) {
    this.target = target;

    target.mTv_sTime = Utils.findRequiredViewAsType(source, R.id.tv_item_stime, "field 'mTv_sTime'", TextView.class);
    target.mTv_eTime = Utils.findRequiredViewAsType(source, R.id.tv_item_etime, "field 'mTv_eTime'", TextView.class);
    target.mTv_money = Utils.findRequiredViewAsType(source, R.id.tv_item_money, "field 'mTv_money'", TextView.class);
    target.view_diver = Utils.findRequiredView(source, R.id.view_diver, "field 'view_diver'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RePayAdapter.RePayHolder target = this.target;
    // Throws on a second unbind, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_sTime = null;
    target.mTv_eTime = null;
    target.mTv_money = null;
    target.view_diver = null;
  }
}
