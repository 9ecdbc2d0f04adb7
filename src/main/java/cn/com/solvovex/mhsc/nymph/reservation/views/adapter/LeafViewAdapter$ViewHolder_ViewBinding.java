/*
 * Binds the rvTimeLabel field of a LeafViewAdapter$ViewHolder to the RecyclerView with id
 * rv_time_label, and throws if that view is missing or of another type. On unbind it nulls that
 * field and the stored target.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class LeafViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeafViewAdapter$ViewHolder target;

  @UiThread
  public LeafViewAdapter$ViewHolder_ViewBinding(LeafViewAdapter$ViewHolder target, View source) {
    this.target = target;

    target.rvTimeLabel = Utils.findRequiredViewAsType(source, R.id.rv_time_label, "field 'rvTimeLabel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeafViewAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so a second unbind throws.
    this.target = null;

    target.rvTimeLabel = null;
  }
}
