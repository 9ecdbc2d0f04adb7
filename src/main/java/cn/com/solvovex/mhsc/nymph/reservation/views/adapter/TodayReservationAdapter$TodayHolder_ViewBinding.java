/*
 * Attaches the four text views of a today-reservation row (time, department, doctor and cost) to
 * their holder, and clears them again. The constructor resolves each one by id, and unbind nulls
 * every field.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TodayReservationAdapter$TodayHolder_ViewBinding implements Unbinder {
  private TodayReservationAdapter.TodayHolder target;

  @UiThread
  public TodayReservationAdapter$TodayHolder_ViewBinding(TodayReservationAdapter.TodayHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not a TextView, so
    // a layout missing any of the four fails at holder creation.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.tvDoc = Utils.findRequiredViewAsType(source, R.id.tv_doc, "field 'tvDoc'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayReservationAdapter.TodayHolder target = this.target;
    // Unbinding twice throws, because the first call cleared the stored holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvSub = null;
    target.tvDoc = null;
    target.tvCost = null;
  }
}
