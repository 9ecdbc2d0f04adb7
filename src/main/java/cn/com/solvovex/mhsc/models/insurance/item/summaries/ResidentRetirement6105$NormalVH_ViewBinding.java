/*
 * Wires a ResidentRetirement6105.NormalVH to its item view, storing the TextViews with ids tv_cbxz
 * and tv_cbrq in the holder and nulling them in unbind.
 */
package cn.com.solvovex.mhsc.models.insurance.item.summaries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ResidentRetirement6105$NormalVH_ViewBinding implements Unbinder {
  private ResidentRetirement6105.NormalVH target;

  @UiThread
  public ResidentRetirement6105$NormalVH_ViewBinding(ResidentRetirement6105.NormalVH target,
      View source) {
    this.target = target;

    target.tvCbxz = Utils.findRequiredViewAsType(source, R.id.tv_cbxz, "field 'tvCbxz'", TextView.class);
    target.tvCbrq = Utils.findRequiredViewAsType(source, R.id.tv_cbrq, "field 'tvCbrq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentRetirement6105.NormalVH target = this.target;
    // A cleared binding has no target, so a second unbind throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCbxz = null;
    target.tvCbrq = null;
  }
}
