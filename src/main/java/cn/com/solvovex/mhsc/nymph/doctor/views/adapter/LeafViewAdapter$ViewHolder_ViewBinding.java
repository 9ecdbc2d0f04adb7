/*
 * Assigns the rv_time_label RecyclerView of a row to a LeafViewAdapter$ViewHolder and clears it on
 * unbind. unbind throws if the binding was already cleared.
 */
package cn.com.solvovex.mhsc.nymph.doctor.views.adapter;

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

    // Throws if the row has no rv_time_label view or the view is not a RecyclerView.
    target.rvTimeLabel = Utils.findRequiredViewAsType(source, R.id.rv_time_label, "field 'rvTimeLabel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeafViewAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTimeLabel = null;
  }
}
