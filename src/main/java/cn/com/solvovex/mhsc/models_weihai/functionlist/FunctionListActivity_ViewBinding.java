/*
 * Connects FunctionListActivity's annotated fields and its click handler to views in the inflated
 * layout, and clears them again in unbind. The constructor looks up each required id under source
 * and casts it to the field's type. It wires iv_back through a DebouncingOnClickListener to
 * onClick.
 */
package cn.com.solvovex.mhsc.models_weihai.functionlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class FunctionListActivity_ViewBinding implements Unbinder {
  private FunctionListActivity target;

  private View viewIvBack;

  @UiThread
  public FunctionListActivity_ViewBinding(final FunctionListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.rvFuncs = Utils.findRequiredViewAsType(source, R.id.rv_funcs, "field 'rvFuncs'", RecyclerView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    // The view is kept in viewIvBack so unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionListActivity target = this.target;
    // unbind may run only once, because a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so they no longer reference views after unbinding.
    target.tvTitle = null;
    target.rvFuncs = null;
    target.ivBanner = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
