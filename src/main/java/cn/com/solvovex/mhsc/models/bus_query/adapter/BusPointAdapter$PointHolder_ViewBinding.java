/*
 * Fills the four view fields of a BusPointAdapter.PointHolder from a row view by id, and clears
 * them on unbind. The two connector lines are kept as plain View objects, while the name and
 * number fields are looked up as TextView. A second call to unbind throws, because the first call
 * clears the target reference.
 */
package cn.com.solvovex.mhsc.models.bus_query.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BusPointAdapter$PointHolder_ViewBinding implements Unbinder {
  private BusPointAdapter.PointHolder target;

  @UiThread
  public BusPointAdapter$PointHolder_ViewBinding(BusPointAdapter.PointHolder target, View source) {
    this.target = target;

    target.viewLineTop = Utils.findRequiredView(source, R.id.view_line_top, "field 'viewLineTop'");
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusPointAdapter.PointHolder target = this.target;
    // The target is copied into a local before being cleared so its fields can still be nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLineTop = null;
    target.viewLineBottom = null;
    target.tvName = null;
    target.tvPoint = null;
  }
}
