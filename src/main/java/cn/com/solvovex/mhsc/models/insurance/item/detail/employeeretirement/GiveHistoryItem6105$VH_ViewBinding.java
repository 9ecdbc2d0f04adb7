/*
 * Binds the six text views of a GiveHistoryItem6105.VH holder to the views found under the given
 * root, and clears them on unbind. The constructor has to run before bindDataToView touches the
 * fields. Each bindings object supports a single unbind.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeeretirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class GiveHistoryItem6105$VH_ViewBinding implements Unbinder {
  private GiveHistoryItem6105.VH target;

  @UiThread
  public GiveHistoryItem6105$VH_ViewBinding(GiveHistoryItem6105.VH target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or is not a TextView. The layout
    // item_employee_retirement_give_his_6105 must therefore contain all six ids.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvGrjfe = Utils.findRequiredViewAsType(source, R.id.tv_grjfe, "field 'tvGrjfe'", TextView.class);
    target.tvGrjfrzje = Utils.findRequiredViewAsType(source, R.id.tv_grjfrzje, "field 'tvGrjfrzje'", TextView.class);
    target.tvDwjfrzje = Utils.findRequiredViewAsType(source, R.id.tv_dwjfrzje, "field 'tvDwjfrzje'", TextView.class);
    target.tvDzrq = Utils.findRequiredViewAsType(source, R.id.tv_dzrq, "field 'tvDzrq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveHistoryItem6105.VH target = this.target;
    // Because target is cleared first, a repeated unbind throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference, so the holder no longer keeps the item views reachable
    // through these fields.
    target.tvDate = null;
    target.tvAmount = null;
    target.tvGrjfe = null;
    target.tvGrjfrzje = null;
    target.tvDwjfrzje = null;
    target.tvDzrq = null;
  }
}
