/*
 * Wires a ResidentRetirement.NormalVH to its item view. The constructor finds five TextViews by id
 * in the given view and stores them in the holder's fields, and unbind clears them again. Each
 * binding object can be unbound only once; a second call throws.
 */
package cn.com.solvovex.mhsc.models.insurance.item.summaries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ResidentRetirement$NormalVH_ViewBinding implements Unbinder {
  private ResidentRetirement.NormalVH target;

  @UiThread
  public ResidentRetirement$NormalVH_ViewBinding(ResidentRetirement.NormalVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view or is not a TextView, so the normal
    // layout must contain all five ids.
    target.startDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startDateTv'", TextView.class);
    target.yearsTv = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'yearsTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentRetirement.NormalVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startDateTv = null;
    target.yearsTv = null;
    target.statusTv = null;
    target.amountTv = null;
    target.titleTv = null;
  }
}
