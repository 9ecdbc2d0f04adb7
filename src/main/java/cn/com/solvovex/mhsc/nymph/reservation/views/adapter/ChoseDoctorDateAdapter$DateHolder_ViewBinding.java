/*
 * Looks up the date row's text view and divider by id in the item view and stores them in the
 * holder's fields; each lookup throws when its id is missing. unbind clears both fields and throws
 * on a second call, because the holder reference is dropped on the first.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ChoseDoctorDateAdapter$DateHolder_ViewBinding implements Unbinder {
  private ChoseDoctorDateAdapter.DateHolder target;

  @UiThread
  public ChoseDoctorDateAdapter$DateHolder_ViewBinding(ChoseDoctorDateAdapter.DateHolder target,
      View source) {
    this.target = target;

    target.tvItemDate = Utils.findRequiredViewAsType(source, R.id.tv_item_date, "field 'tvItemDate'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.view_item_divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseDoctorDateAdapter.DateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemDate = null;
    target.divider = null;
  }
}
