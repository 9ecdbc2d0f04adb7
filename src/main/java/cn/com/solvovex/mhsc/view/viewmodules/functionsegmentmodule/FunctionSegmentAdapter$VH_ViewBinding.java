/*
 * Binds a function-group row holder's title text and nested RecyclerView by id, and clears both on
 * unbind.
 */
package cn.com.solvovex.mhsc.view.viewmodules.functionsegmentmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class FunctionSegmentAdapter$VH_ViewBinding implements Unbinder {
  private FunctionSegmentAdapter.VH target;

  @UiThread
  public FunctionSegmentAdapter$VH_ViewBinding(FunctionSegmentAdapter.VH target, View source) {
    this.target = target;

    // Each lookup fails at once if the row has no view with that id or the view is of another
    // type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionSegmentAdapter.VH target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rv = null;
  }
}
