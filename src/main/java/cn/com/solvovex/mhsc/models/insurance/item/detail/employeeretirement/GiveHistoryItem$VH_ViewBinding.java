/*
 * Binds the two text views of a GiveHistoryItem.VH holder to the views found under the given root,
 * and clears them again on unbind. The constructor must run before the holder's fields are read.
 * Each bindings object can be unbound only once.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeeretirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class GiveHistoryItem$VH_ViewBinding implements Unbinder {
  private GiveHistoryItem.VH target;

  @UiThread
  public GiveHistoryItem$VH_ViewBinding(GiveHistoryItem.VH target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if tv_date or tv_amount is missing from the layout or
    // is not a TextView, so a layout mismatch fails here at bind time rather than later at
    // setText.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveHistoryItem.VH target = this.target;
    // Nulling target before the fields makes a second unbind call throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.amountTv = null;
  }
}
