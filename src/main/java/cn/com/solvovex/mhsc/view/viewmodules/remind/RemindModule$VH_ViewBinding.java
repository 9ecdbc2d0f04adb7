/*
 * Connects the rv_remind RecyclerView of a RemindModule.VH to the view with that id under a source
 * view, and clears it in unbind. It throws if the id is absent or is not a RecyclerView.
 */
package cn.com.solvovex.mhsc.view.viewmodules.remind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RemindModule$VH_ViewBinding implements Unbinder {
  private RemindModule.VH target;

  @UiThread
  public RemindModule$VH_ViewBinding(RemindModule.VH target, View source) {
    this.target = target;

    target.rv_remind = Utils.findRequiredViewAsType(source, R.id.rv_remind, "field 'rv_remind'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindModule.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw.
    this.target = null;

    target.rv_remind = null;
  }
}
