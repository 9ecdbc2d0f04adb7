/*
 * Sets TimePointAdapter.TimePointHolder's single text field from R.id.tv_time_point under a row
 * root, and clears it in unbind. A second unbind throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.nymph.registration.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TimePointAdapter$TimePointHolder_ViewBinding implements Unbinder {
  private TimePointAdapter.TimePointHolder target;

  @UiThread
  public TimePointAdapter$TimePointHolder_ViewBinding(TimePointAdapter.TimePointHolder target,
      View source) {
    this.target = target;

    // The lookup throws when item_reserve_time_point lacks this id or uses a view that is not a
    // TextView.
    target.tvTimePoint = Utils.findRequiredViewAsType(source, R.id.tv_time_point, "field 'tvTimePoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePointAdapter.TimePointHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimePoint = null;
  }
}
