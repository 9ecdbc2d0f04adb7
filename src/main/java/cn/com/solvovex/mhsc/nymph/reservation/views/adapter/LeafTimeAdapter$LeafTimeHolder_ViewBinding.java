/*
 * Binds the single time button of a LeafTimeAdapter.LeafTimeHolder to R.id.btn_time in a row view
 * and clears it on unbind. A second unbind throws IllegalStateException because target is already
 * null.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class LeafTimeAdapter$LeafTimeHolder_ViewBinding implements Unbinder {
  private LeafTimeAdapter.LeafTimeHolder target;

  @UiThread
  public LeafTimeAdapter$LeafTimeHolder_ViewBinding(LeafTimeAdapter.LeafTimeHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks btn_time or if that view is not a Button.
    target.btnTime = Utils.findRequiredViewAsType(source, R.id.btn_time, "field 'btnTime'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeafTimeAdapter.LeafTimeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTime = null;
  }
}
