/*
 * Attaches WHEditHomeFunctionsActivity's toolbar labels, drag hint and two RecyclerViews to their
 * layout ids. Clicks on the left and right toolbar labels are routed to onCancelClick and
 * onEditClick through debouncing listeners. Those two views serve as both fields and click
 * targets, so each is found once and then cast. unbind clears the fields and listeners, and it can
 * run only once.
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

public class WHEditHomeFunctionsActivity_ViewBinding implements Unbinder {
  private WHEditHomeFunctionsActivity target;

  private View viewTvToolbarLeft;

  private View viewTvToolbarRight;

  @UiThread
  public WHEditHomeFunctionsActivity_ViewBinding(final WHEditHomeFunctionsActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the tvLeft field and the cancel handler. Its message names both, so a
    // missing view reports everything that needed it.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvLeft' and method 'onCancelClick'");
    // castView checks that the found view is a TextView before storing it in the field.
    target.tvLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvLeft'", TextView.class);
    viewTvToolbarLeft = view;
    // Debouncing keeps a quick double tap from running onCancelClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvRight' and method 'onEditClick'");
    target.tvRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvRight'", TextView.class);
    viewTvToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.rvMainFunc = Utils.findRequiredViewAsType(source, R.id.rv_main_func, "field 'rvMainFunc'", RecyclerView.class);
    target.rvAllFunc = Utils.findRequiredViewAsType(source, R.id.rv_all_func, "field 'rvAllFunc'", RecyclerView.class);
    target.tvDrag = Utils.findRequiredViewAsType(source, R.id.tv_drag, "field 'tvDrag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WHEditHomeFunctionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind throws.
    this.target = null;

    target.tvLeft = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.rvMainFunc = null;
    target.rvAllFunc = null;
    target.tvDrag = null;

    // The listeners are removed so the toolbar views no longer call back into the activity.
    viewTvToolbarLeft.setOnClickListener(null);
    viewTvToolbarLeft = null;
    viewTvToolbarRight.setOnClickListener(null);
    viewTvToolbarRight = null;
  }
}
