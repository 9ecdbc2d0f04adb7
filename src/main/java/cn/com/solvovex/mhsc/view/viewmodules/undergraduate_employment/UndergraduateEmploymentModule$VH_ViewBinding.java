/*
 * Butter Knife binding for the grid module's holder. It finds the RecyclerView in the inflated
 * layout and stores it, and unbind clears it.
 */
package cn.com.solvovex.mhsc.view.viewmodules.undergraduate_employment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class UndergraduateEmploymentModule$VH_ViewBinding implements Unbinder {
  private UndergraduateEmploymentModule.VH target;

  @UiThread
  public UndergraduateEmploymentModule$VH_ViewBinding(UndergraduateEmploymentModule.VH target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UndergraduateEmploymentModule.VH target = this.target;
    // Throws on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
