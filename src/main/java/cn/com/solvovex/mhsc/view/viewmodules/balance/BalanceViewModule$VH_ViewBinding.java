/*
 * Connects BalanceViewModule.VH to the balance card layout: the constructor finds three TextViews
 * and three clickable LinearLayouts by id and stores them on the holder, and unbind sets all six
 * back to null. Construction comes first, and a second unbind throws IllegalStateException because
 * target is already cleared.
 */
package cn.com.solvovex.mhsc.view.viewmodules.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BalanceViewModule$VH_ViewBinding implements Unbinder {
  private BalanceViewModule.VH target;

  @UiThread
  public BalanceViewModule$VH_ViewBinding(BalanceViewModule.VH target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, quoting the
    // field name in the message.
    target.tv_yl_money = Utils.findRequiredViewAsType(source, R.id.tv_yl_money, "field 'tv_yl_money'", TextView.class);
    target.tv_yb_money = Utils.findRequiredViewAsType(source, R.id.tv_yb_money, "field 'tv_yb_money'", TextView.class);
    target.agedLayout = Utils.findRequiredViewAsType(source, R.id.layout_aged, "field 'agedLayout'", LinearLayout.class);
    target.medicLayout = Utils.findRequiredViewAsType(source, R.id.layout_medic, "field 'medicLayout'", LinearLayout.class);
    target.tv_yb_gjj = Utils.findRequiredViewAsType(source, R.id.tv_yb_gjj, "field 'tv_yb_gjj'", TextView.class);
    target.layout_gjj = Utils.findRequiredViewAsType(source, R.id.layout_gjj, "field 'layout_gjj'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceViewModule.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeat call fail the check above.
    this.target = null;

    target.tv_yl_money = null;
    target.tv_yb_money = null;
    target.agedLayout = null;
    target.medicLayout = null;
    target.tv_yb_gjj = null;
    target.layout_gjj = null;
  }
}
