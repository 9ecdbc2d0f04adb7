/*
 * Assigns the route name and line text views of a BusQueryListAdapter.BusHolder from a row view by
 * id, and nulls both on unbind. Each lookup is required and typed as TextView. A second unbind
 * throws because the first one clears the target.
 */
package cn.com.solvovex.mhsc.models.bus_query.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BusQueryListAdapter$BusHolder_ViewBinding implements Unbinder {
  private BusQueryListAdapter.BusHolder target;

  @UiThread
  public BusQueryListAdapter$BusHolder_ViewBinding(BusQueryListAdapter.BusHolder target,
      View source) {
    this.target = target;

    target.tvBusName = Utils.findRequiredViewAsType(source, R.id.tv_bus_name, "field 'tvBusName'", TextView.class);
    target.tvBusLine = Utils.findRequiredViewAsType(source, R.id.tv_bus_line, "field 'tvBusLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusQueryListAdapter.BusHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBusName = null;
    target.tvBusLine = null;
  }
}
