/*
 * Ties the rv field of a RightsListModule.VH to the RecyclerView with id rv under the given view,
 * and clears it on unbind.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.rightslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RightsListModule$VH_ViewBinding implements Unbinder {
  private RightsListModule.VH target;

  @UiThread
  public RightsListModule$VH_ViewBinding(RightsListModule.VH target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RightsListModule.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target now null, a repeated unbind throws IllegalStateException above instead of
    // clearing fields twice.
    this.target = null;

    target.rv = null;
  }
}
