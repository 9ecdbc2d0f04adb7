/*
 * Binds and unbinds the two TextViews of a CalculatePersonResultAdapter row holder. The
 * constructor looks up tv_time and tv_level in the row view, and unbind clears them after nulling
 * its own target, so a second call throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CalculatePersonResultAdapter$VH_ViewBinding implements Unbinder {
  private CalculatePersonResultAdapter.VH target;

  @UiThread
  public CalculatePersonResultAdapter$VH_ViewBinding(CalculatePersonResultAdapter.VH target,
      View source) {
    this.target = target;

    // Both lookups fail if the row view lacks the id or holds another view class there.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculatePersonResultAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_level = null;
  }
}
