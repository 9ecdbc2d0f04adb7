/*
 * Binds WaittingSegFragment's rvWaittingList to the view with the matching id in a source view and
 * nulls it on unbind; a repeated unbind throws.
 */
package cn.com.solvovex.mhsc.nymph.home_page.views.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class WaittingSegFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind clears it.
   */
  private WaittingSegFragment target;

  @UiThread
  public WaittingSegFragment_ViewBinding(WaittingSegFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or is not a RecyclerView.
    target.rvWaittingList = Utils.findRequiredViewAsType(source, R.id.rv_waitting_list, "field 'rvWaittingList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaittingSegFragment target = this.target;
    // Guards against a second unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWaittingList = null;
  }
}
