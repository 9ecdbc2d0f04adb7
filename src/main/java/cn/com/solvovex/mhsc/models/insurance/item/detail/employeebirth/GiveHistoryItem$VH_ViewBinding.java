/*
 * Connects the three text views of a GiveHistoryItem holder to views in its row layout and
 * releases them later. The constructor looks up each view by id and stores it in the holder, and
 * unbind clears those fields again.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeebirth;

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

    // Each required lookup throws if the id is missing from source or the view there is not a
    // TextView, so the row layout must contain all three ids.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.allowanceTv = Utils.findRequiredViewAsType(source, R.id.tv_allowance, "field 'allowanceTv'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'feeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveHistoryItem.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call fails the null check above and
    // throws instead of running again.
    this.target = null;

    target.dateTv = null;
    target.allowanceTv = null;
    target.feeTv = null;
  }
}
