/*
 * Binds the title `TextView` and the functions `RecyclerView` of a `ConvenientGSFragment`, and
 * clears both on `unbind`. Each view is looked up by id and must exist with the expected type.
 */
package cn.com.solvovex.mhsc.models_gansu.home_module.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ConvenientGSFragment_ViewBinding implements Unbinder {
  private ConvenientGSFragment target;

  @UiThread
  public ConvenientGSFragment_ViewBinding(ConvenientGSFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.rvFuncs = Utils.findRequiredViewAsType(source, R.id.rv_funcs, "field 'rvFuncs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvenientGSFragment target = this.target;
    // Guards against a second `unbind`, since the first nulls `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvFuncs = null;
  }
}
