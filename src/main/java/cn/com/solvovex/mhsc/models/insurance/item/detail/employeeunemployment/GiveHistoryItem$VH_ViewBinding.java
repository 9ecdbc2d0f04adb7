/*
 * Looks up the date and amount TextViews of a GiveHistoryItem.VH in its inflated row and stores
 * them in the holder; unbind clears both fields and the target. Each lookup throws if its id is
 * missing or is not a TextView. A second unbind throws because target is already null.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeeunemployment;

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

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveHistoryItem.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.amountTv = null;
  }
}
