/*
 * Binds the toolbar text views, the two RecyclerViews and the drag hint of
 * GSEditHomeFunctionsActivity from a source view. It also wires the left and right toolbar clicks
 * to onCancelClick and onEditClick. unbind undoes the field assignments and the listeners, and may
 * run only once.
 */
package cn.com.solvovex.mhsc.models_gansu.home_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class GSEditHomeFunctionsActivity_ViewBinding implements Unbinder {
  private GSEditHomeFunctionsActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners after the target's fields
   * are nulled.
   */
  private View viewToolbarLeft;

  private View viewToolbarRight;

  @UiThread
  public GSEditHomeFunctionsActivity_ViewBinding(final GSEditHomeFunctionsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout. The one
    // view serves both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvLeft' and method 'onCancelClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvLeft'", TextView.class);
    viewToolbarLeft = view;
    // Repeated taps in quick succession are dropped by the debouncing listener before
    // onCancelClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvRight' and method 'onEditClick'");
    target.tvRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvRight'", TextView.class);
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    // These views have no click handler, so they are looked up and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.rvMainFunc = Utils.findRequiredViewAsType(source, R.id.rv_main_func, "field 'rvMainFunc'", RecyclerView.class);
    target.rvAllFunc = Utils.findRequiredViewAsType(source, R.id.rv_all_func, "field 'rvAllFunc'", RecyclerView.class);
    target.tvDrag = Utils.findRequiredViewAsType(source, R.id.tv_drag, "field 'tvDrag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GSEditHomeFunctionsActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.rvMainFunc = null;
    target.rvAllFunc = null;
    target.tvDrag = null;

    // Removing the listeners stops the anonymous classes from keeping the activity alive after
    // unbind.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
  }
}
