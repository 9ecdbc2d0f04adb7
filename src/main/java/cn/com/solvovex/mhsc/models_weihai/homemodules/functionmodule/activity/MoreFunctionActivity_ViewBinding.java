/*
 * Binds MoreFunctionActivity's title text and its two RecyclerViews to their ids in the inflated
 * layout. Clicks on tv_edit_func and iv_back are routed to onEditClick and onBackClick through
 * debouncing listeners. Each click view is kept in a field so unbind can later remove its
 * listener.
 */
package cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MoreFunctionActivity_ViewBinding implements Unbinder {
  private MoreFunctionActivity target;

  private View viewTvEditFunc;

  private View viewIvBack;

  @UiThread
  public MoreFunctionActivity_ViewBinding(final MoreFunctionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.rvMainFunc = Utils.findRequiredViewAsType(source, R.id.rv_func_icon, "field 'rvMainFunc'", RecyclerView.class);
    target.rvAllFunc = Utils.findRequiredViewAsType(source, R.id.rv_all_func, "field 'rvAllFunc'", RecyclerView.class);
    // The description string names the handler, so a missing view produces an error that says what
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_edit_func, "method 'onEditClick'");
    viewTvEditFunc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    // The local view is reused for the second clickable view once the first has been stored in
    // viewTvEditFunc.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFunctionActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvMainFunc = null;
    target.rvAllFunc = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    viewTvEditFunc.setOnClickListener(null);
    viewTvEditFunc = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
