/*
 * Attaches the time-point row's text view to its holder and later detaches it. The constructor
 * looks the view up by id in the row and stores the holder, and unbind clears both the field and
 * the stored holder.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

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

    // Fails with an exception naming the field if the row has no view with this id or that view is
    // not a TextView.
    target.tvTimePoint = Utils.findRequiredViewAsType(source, R.id.tv_time_point, "field 'tvTimePoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePointAdapter.TimePointHolder target = this.target;
    // A second unbind finds the holder already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimePoint = null;
  }
}
