/*
 * Binds the function-segment module holder's RecyclerView with id rv, and clears it on unbind.
 */
package cn.com.solvovex.mhsc.view.viewmodules.functionsegmentmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class FunctionSegmentModule$VH_ViewBinding implements Unbinder {
  private FunctionSegmentModule.VH target;

  @UiThread
  public FunctionSegmentModule$VH_ViewBinding(FunctionSegmentModule.VH target, View source) {
    this.target = target;

    // Fails at once if the layout has no rv view or that view is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionSegmentModule.VH target = this.target;
    // unbind can run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
