/*
 * Connects BusLineFragment to its layout: the constructor finds the RecyclerView by id under the
 * given root and stores it in the fragment's field, failing if it is absent. unbind clears that
 * field and its own target, so a second call throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models.bus_query.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BusLineFragment_ViewBinding implements Unbinder {
  private BusLineFragment target;

  @UiThread
  public BusLineFragment_ViewBinding(BusLineFragment target, View source) {
    this.target = target;

    target.rvBusQueryPoints = Utils.findRequiredViewAsType(source, R.id.rv_bus_query_points, "field 'rvBusQueryPoints'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBusQueryPoints = null;
  }
}
