/*
 * Binds the hospital module holder's RecyclerView by id when constructed, and clears that field on
 * unbind.
 */
package cn.com.solvovex.mhsc.view.viewmodules.fixedhospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class FixedHospitalModule$VH_ViewBinding implements Unbinder {
  private FixedHospitalModule.VH target;

  @UiThread
  public FixedHospitalModule$VH_ViewBinding(FixedHospitalModule.VH target, View source) {
    this.target = target;

    // Fails at once if the layout has no rv_hospital view or that view is not a RecyclerView.
    target.rv_hospital = Utils.findRequiredViewAsType(source, R.id.rv_hospital, "field 'rv_hospital'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixedHospitalModule.VH target = this.target;
    // A second unbind() throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_hospital = null;
  }
}
