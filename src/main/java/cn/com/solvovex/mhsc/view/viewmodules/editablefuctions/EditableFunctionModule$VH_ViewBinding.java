/*
 * Binds EditableFunctionModule.VH's grid and title fields to R.id.rv and R.id.tv_title in the
 * module layout. Each lookup throws if its view is missing or of another type. unbind nulls both
 * fields and clears the target, so calling it twice throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.view.viewmodules.editablefuctions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EditableFunctionModule$VH_ViewBinding implements Unbinder {
  private EditableFunctionModule.VH target;

  @UiThread
  public EditableFunctionModule$VH_ViewBinding(EditableFunctionModule.VH target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditableFunctionModule.VH target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.titleTv = null;
  }
}
